package app.earnings.ui

/** The contentType lambda of LazyListScope/LazyGridScope.items(List), by index. */
typealias ListKeyLambdaFactory = app.itemtypes.ListContentType
