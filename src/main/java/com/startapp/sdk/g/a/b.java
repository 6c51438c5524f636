/*
 * Collapses a JSON array of objects into a one-element JSON array holding a single encoded string,
 * built from one string field read from each object in order.
 */
package com.startapp.sdk.g.a;

import com.startapp.sdk.adsbase.j.u;

import base.util.text.encoding.lists.StringListEncoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b extends a {

    private static final String a = u.a(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    @Override
    public final JSONArray a(JSONArray array) throws JSONException {
        JSONArray result = new JSONArray();
        // The list is presized to the input length, since each object adds at most one value.
        ArrayList<String> values = new ArrayList<>(array.length());
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            if (jsonObject != null) {
                // getString throws JSONException when the key is missing, which aborts the whole
                // call with no partial result.
                values.add(jsonObject.getString(a));
            }
        }
        // An empty input still produces one element, the encoding of an empty list.
        result.put(StringListEncoder.encode(values));
        return result;
    }
}
