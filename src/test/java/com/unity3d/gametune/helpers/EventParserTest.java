/*
 * Checks how EventParser maps JSON keys onto use, reward and question events and how it turns
 * attribute arrays into maps. The JSON is written with single quotes, which org.json accepts. The
 * tests pin down the defaults (an empty signature and NEW_UNTIL_USED), the skipping of incomplete
 * attribute pairs, and a JSONException for a missing required key or a non-string value.
 */
package com.unity3d.gametune.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.unity3d.gametune.Alternative;
import com.unity3d.gametune.AnswerType;
import com.unity3d.gametune.analytics.QuestionEvent;
import com.unity3d.gametune.analytics.RewardEvent;
import com.unity3d.gametune.analytics.UseEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class EventParserTest {

    /**
     * The keys do not share the event's getter names: decision_id becomes the answer id,
     * decision_name the question name, and chosen_alternative.name the chosen alternative. Each
     * test builds its own JSONObject from this text, so a key removed in one test never affects
     * another.
     */
    private static final String USE = "{'decision_id':'d1','decision_name':'color','treatment_group':'A',"
            + "'signature':'sig','chosen_alternative':{'name':'red'}}";

    @Test
    public void useEventTakesEachFieldFromItsKey() {
        UseEvent e = EventParser.jsonToUseEvent(new JSONObject(USE), "p1");
        assertEquals("p1", e.getUnityProjectId());
        assertEquals("d1", e.getAnswerId());
        assertEquals("color", e.getQuestionName());
        assertEquals("A", e.getTreatmentGroup());
        assertEquals("sig", e.getAnswerSignature());
        assertEquals("red", e.getChosenAlternative());
    }

    @Test
    public void useEventWithoutSignatureGivesEmptySignature() {
        JSONObject json = new JSONObject(USE);
        json.remove("signature");
        // Signature is optional: when it is missing the parser returns an empty string instead of
        // throwing.
        assertEquals("", EventParser.jsonToUseEvent(json, "p1").getAnswerSignature());
    }

    @Test
    public void rewardEventTakesNameAndAttributes() {
        RewardEvent e = EventParser.jsonToRewardEvent(
                new JSONObject("{'name':'coins','attributes':[{'name':'amount','value':'5'}]}"), "p1");
        assertEquals("coins", e.getRewardId());
        assertEquals(Collections.singletonMap("amount", "5"), e.getAttributes());
    }

    @Test
    public void attributesSkipIncompletePairsAndKeepLastDuplicate() {
        // Traced in order: a=1 is kept; a pair without a name, one with an empty name, one without
        // a value and one with an empty value are each skipped; the last pair sets a to 4, so the
        // map is {a=4}.
        Map<String, Object> attributes = EventParser.jsonToAttributes(new JSONArray("[{'name':'a','value':'1'},"
                + "{'value':'2'},{'name':'','value':'3'},{'name':'b'},{'name':'c','value':''},{'name':'a','value':'4'}]"));
        assertEquals(Collections.singletonMap("a", "4"), attributes);
    }

    @Test
    public void questionEventKeepsAlternativesInOrderWithTheirAttributes() {
        QuestionEvent e = EventParser.jsonToQuestionEvent(new JSONObject("{'decision_name':'color',"
                + "'answer_type':'ALWAYS_NEW','alternatives':[{'name':'red','attributes':[]},"
                + "{'name':'blue','attributes':[{'name':'hex','value':'00f'}]}]}"), "p1");
        assertEquals("color", e.getQuestionName());
        assertEquals(AnswerType.ALWAYS_NEW, e.getAnswerType());
        Alternative[] alternatives = e.getAlternatives();
        assertArrayEquals(new String[] {"red", "blue"},
                new String[] {alternatives[0].getName(), alternatives[1].getName()});
        // An empty attributes array gives an empty map, not null.
        assertEquals(new HashMap<String, Object>(), alternatives[0].getAttributes());
        assertEquals(Collections.singletonMap("hex", "00f"), alternatives[1].getAttributes());
    }

    @Test
    public void anyOtherOrMissingAnswerTypeIsNewUntilUsed() {
        // The match on answer_type is case-sensitive, so lowercase "always_new" still falls back
        // to NEW_UNTIL_USED.
        JSONObject json = new JSONObject("{'decision_name':'color','answer_type':'always_new','alternatives':[]}");
        assertEquals(AnswerType.NEW_UNTIL_USED, EventParser.jsonToQuestionEvent(json, "p1").getAnswerType());
        json.remove("answer_type");
        assertEquals(AnswerType.NEW_UNTIL_USED, EventParser.jsonToQuestionEvent(json, "p1").getAnswerType());
    }

    @Test
    public void missingRequiredKeyOrNonStringValueThrows() {
        final JSONObject use = new JSONObject(USE);
        use.remove("treatment_group");
        // Unlike signature, treatment_group is required.
        assertThrows(JSONException.class, () -> EventParser.jsonToUseEvent(use, "p1"));
        // A reward without an attributes key throws, so attributes is required.
        assertThrows(JSONException.class,
                () -> EventParser.jsonToRewardEvent(new JSONObject("{'name':'coins'}"), "p1"));
        assertThrows(JSONException.class,
                () -> EventParser.jsonToAttributes(new JSONArray("[{'name':'a','value':5}]")));
    }
}
