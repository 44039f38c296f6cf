package app.result

data class ApiSuccess(
    val data: Any?
) : ApiResult {

    /**
     * Prints as "Success(...)" instead of the default "ApiSuccess(...)" form.
     */
    override fun toString(): String = "Success(data=$data)"
}
