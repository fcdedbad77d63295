// Stand-in for the dependency library's application component: provides the application context.
package com;

import android.content.Context;

public class ApplicationComponent implements Provider {
    public final Context context;

    public ApplicationComponent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
