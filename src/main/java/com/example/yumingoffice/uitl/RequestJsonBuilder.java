/*
 * Builds the JSON body for a request from a RequestParamList. Plain params become top-level keys,
 * header params are nested under "bill", body params under "order", and each nested group becomes
 * one object in the "infoList" array. For example, params [a], header [x] and no others give
 * {"a":…,"bill":{"x":…}}.
 */
package com.example.yumingoffice.uitl;

import com.example.yumingoffice.request.RequestParamList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestJsonBuilder {

    public static String toJson(RequestParamList requestParams){

        JSONObject jsonObject=new JSONObject();
        JSONObject jsonObjectBill=new JSONObject();
        JSONObject jsonObjectBody=new JSONObject();
        JSONObject jsonObjectSend=new JSONObject();
        JSONArray jsonInfo=new JSONArray();
        try {
            // Top-level params are always iterated, so getParams() must return a list; the other
            // three groups are optional and are skipped when null.
            for (int k = 0; k < requestParams.getParams().size(); k++) {
                // JSONObject.put replaces existing keys, so with duplicate keys the later entry
                // wins, and a plain param named "bill", "order" or "infoList" is overwritten by
                // its group.
                jsonObject.put(requestParams.getParams().get(k).getKey(),requestParams.getParams().get(k).getValue());
            }
            if (requestParams.getHeaderParams()!=null){
                for (int m = 0; m < requestParams.getHeaderParams().size(); m++) {
                    jsonObjectBill.put(requestParams.getHeaderParams().get(m).getKey(),requestParams.getHeaderParams().get(m).getValue());
                }
                jsonObject.put("bill",jsonObjectBill);
            }

            if (requestParams.getBodyParams()!=null){
                for (int n = 0; n < requestParams.getBodyParams().size(); n++) {
                    jsonObjectBody.put(requestParams.getBodyParams().get(n).getKey(),requestParams.getBodyParams().get(n).getValue());
                }
                jsonObject.put("order",jsonObjectBody);
            }
            if (requestParams.getNestedParams()!=null){
                for (int z = 0; z < requestParams.getNestedParams().size(); z++) {
                    // A fresh object per nested group keeps the groups' keys apart; each one is
                    // appended to the array in list order.
                    JSONObject jsonObject2=new JSONObject();

                    for (int j = 0; j < requestParams.getNestedParams().get(z).size(); j++) {
                        jsonObject2.put(requestParams.getNestedParams().get(z).get(j).getKey(),
                                requestParams.getNestedParams().get(z).get(j).getValue());
                    }
                    jsonInfo.put(jsonObject2);
                }
                jsonObject.put("infoList",jsonInfo);

            }
        }catch (JSONException e){
            // A JSONException only stops the build: whatever was added before it is still returned
            // as a string.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
