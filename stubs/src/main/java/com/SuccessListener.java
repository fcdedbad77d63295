// Stand-in for the tasks library's success continuation.
package com;

import org.json.JSONException;

public interface SuccessListener {
    SettingsTask onSuccess(Object result) throws JSONException;
}
