package com.startapp.sdk.g.a;

import org.json.JSONArray;
import org.json.JSONException;

/** Stand-in for StartApp's com.startapp.sdk.g.a.a (StartApp is not served here): the base of b. */
public abstract class a {

    public abstract JSONArray a(JSONArray array) throws JSONException;
}
