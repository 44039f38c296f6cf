package app.agency;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Composable lambda singletons wrapping the agency labels. */
public abstract class AgencyComposables {

    public static final ComposableLambdaImpl applyAgencyLabelContent;

    public static final ComposableLambdaImpl backIconContent;

    /** The agency list's loading spinner and section spacer, built once in AgencyListSlots. */
    public static final ComposableLambda loadingItem = AgencyListSlots.loadingItem;

    public static final ComposableLambda sectionSpacer = AgencyListSlots.sectionSpacer;

    static {
        // The first argument is the composable key, and the two keys here differ. The content is
        // the shared AgencyActionContent instance, so both fields reuse those static objects.
        applyAgencyLabelContent = new ComposableLambdaImpl(1166021454, false, AgencyActionContent.applyAgencyLabel);
        backIconContent = new ComposableLambdaImpl(911574223, false, AgencyActionContent.backLabel);
    }
}
