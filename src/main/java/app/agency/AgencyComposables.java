package app.agency;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Composable lambda singletons wrapping the agency labels. */
public abstract class AgencyComposables {

    public static final ComposableLambdaImpl applyAgencyLabelContent;

    public static final ComposableLambdaImpl backIconContent;

    static {
        // The first argument is the composable key, and the two keys here differ. The content is
        // the shared AgencyActionContent instance, so both fields reuse those static objects.
        applyAgencyLabelContent = new ComposableLambdaImpl(1166021454, false, AgencyActionContent.applyAgencyLabel);
        backIconContent = new ComposableLambdaImpl(911574223, false, AgencyActionContent.backLabel);
    }
}
