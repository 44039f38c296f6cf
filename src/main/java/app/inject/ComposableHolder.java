package app.inject;

import I0.b_2;

public abstract class ComposableHolder {
    /**
     * One shared holder whose body is ContentLambda.INSTANCE.
     */
    public static final b_2 content = new b_2(-515717414, false, ContentLambda.INSTANCE);
}
