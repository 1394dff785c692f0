package com.unity3d.gametune.helpers;

import com.unity3d.gametune.Alternative;
import com.unity3d.gametune.AnswerType;
import com.unity3d.gametune.analytics.QuestionEvent;
import com.unity3d.gametune.analytics.RewardEvent;
import com.unity3d.gametune.analytics.UseEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts JSON event payloads into event objects. Every method throws JSONException on a missing
 * required key or a wrong value type.
 */
public class EventParser {

    /**
     *
     * @param attrs JSONArray of the alternative attributes
     * @return A map of the alternative attributes
     * @throws JSONException
     */
    public static Map<String, Object> jsonToAttributes(JSONArray attrs) throws JSONException {
        Map<String, Object> attributes = new HashMap<String, Object>();

        for (int i = 0; i < attrs.length(); i++) {
            JSONObject attr = attrs.getJSONObject(i);

            // Keys and values default to empty, so entries missing "name" or "value" are skipped
            // below instead of throwing.
            String attrKey = "";
            if (attr.has("name")) { attrKey = attr.getString("name"); }

            String attrValue = "";
            if (attr.has("value")) { attrValue = attr.getString("value"); }

            // Only pairs with a non-empty key and non-empty value are kept; a later duplicate name
            // overwrites the earlier value.
            if (attrKey != null && !attrKey.isEmpty() && attrValue != null  && !attrValue.isEmpty()) {
                attributes.put(attrKey, attrValue);
            }
        }
        return attributes;
    }

    /**
     *  Returns a UseEvent object from the given JSONObject
     * @param e JSON use event
     * @param unityProjectId  the Unity Project ID
     * @return  A new UseEvent event matching the JSONObject
     * @throws JSONException
     */
    public static UseEvent jsonToUseEvent(JSONObject e, String unityProjectId) throws JSONException {
        // The JSON "decision_id" and "decision_name" become the answer id and question name.
        String aid = e.getString("decision_id");
        String qname = e.getString("decision_name");
        String treatmentGroup = e.getString("treatment_group");
        // "signature" is optional and becomes "" when absent; all other keys here are required.
        String sig = e.has("signature") ? e.getString("signature") : "";
        JSONObject chosenAlternative = e.getJSONObject("chosen_alternative");
        String altKey = chosenAlternative.getString("name");

        return new UseEvent(unityProjectId, aid, qname, treatmentGroup, sig, altKey);
    }

    /**
     *  Returns a RewardEvent object from the given JSONObject
     * @param e  JSON reward event
     * @param unityProjectId  The Unity Project ID
     * @return  A new RewardEvent event matching the JSONObject
     * @throws JSONException
     */
    public static RewardEvent jsonToRewardEvent (JSONObject e, String unityProjectId) throws JSONException {
        // "attributes" is required even when empty; an empty array yields an empty map.
        String rewardId = e.getString("name");

        JSONArray attrs = e.getJSONArray("attributes");
        Map<String, Object> attrMap = jsonToAttributes(attrs);

        return new RewardEvent(unityProjectId, rewardId, attrMap);
    }

    /**
     *  Returns a QuestionEvent object from the given JSONObject
     * @param q  JSON question event
     * @param unityProjectId  The Unity Project ID
     * @return  A new QuestionEvent object matching the JSON question object sent in.
     * @throws JSONException
     */
    public static QuestionEvent jsonToQuestionEvent (JSONObject q, String unityProjectId) throws JSONException {
        String qname = q.getString("decision_name");
        // Any answer_type other than exactly "ALWAYS_NEW", including a missing key, maps to
        // NEW_UNTIL_USED.
        String questionTypeString = q.has("answer_type") ? q.getString("answer_type") : AnswerType.NEW_UNTIL_USED.toString();
        AnswerType questionType = AnswerType.NEW_UNTIL_USED;
        if (questionTypeString.equals("ALWAYS_NEW")) { questionType = AnswerType.ALWAYS_NEW; }

        JSONArray alts = q.getJSONArray("alternatives");

        // Array order follows the JSON order, one slot per alternative.
        Alternative[] alternatives = new Alternative[alts.length()];

        for (int i = 0; i < alts.length(); i++) {
            JSONObject alt = alts.getJSONObject(i);
            String altKey = alt.getString("name");
            JSONArray attrs = alt.getJSONArray("attributes");
            // An empty attribute array uses the single-argument constructor; a non-empty array
            // whose entries are all filtered out still passes an empty map.
            if (attrs.length() == 0) {
                alternatives[i] = new Alternative(altKey);
            } else {
                Map<String, Object> attrMap = jsonToAttributes(attrs);
                alternatives[i] = new Alternative(altKey, attrMap);
            }
        }

        return new QuestionEvent(unityProjectId, qname, alternatives, questionType);
    }
}
