/*
 * Reads an event kind, a project id and a JSON text from the command line, turns the JSON into a
 * use, reward or question event through EventParser, and prints every field of the result. The
 * first argument alone decides which parser runs; any other kind prints the usage line to standard
 * error and ends the program.
 */
import com.unity3d.gametune.Alternative;
import com.unity3d.gametune.analytics.QuestionEvent;
import com.unity3d.gametune.analytics.RewardEvent;
import com.unity3d.gametune.analytics.UseEvent;
import com.unity3d.gametune.helpers.EventParser;

import org.json.JSONObject;

/**
 * Parses one event given on the command line and prints its fields.
 * Usage: ParseEvent use|reward|question PROJECT_ID 'JSON'
 */
public class ParseEvent {

    public static void main(String[] args) {
        String kind = args[0];
        String projectId = args[1];
        // Malformed JSON text makes this constructor throw a JSONException, so a bad JSON argument
        // stops the program here before the kind is checked.
        JSONObject json = new JSONObject(args[2]);

        if (kind.equals("use")) {
            UseEvent e = EventParser.jsonToUseEvent(json, projectId);
            System.out.println("project: " + e.getUnityProjectId());
            System.out.println("answer id: " + e.getAnswerId());
            System.out.println("question: " + e.getQuestionName());
            System.out.println("treatment group: " + e.getTreatmentGroup());
            System.out.println("signature: " + e.getAnswerSignature());
            System.out.println("chosen alternative: " + e.getChosenAlternative());
        } else if (kind.equals("reward")) {
            RewardEvent e = EventParser.jsonToRewardEvent(json, projectId);
            System.out.println("reward: " + e.getRewardId());
            System.out.println("attributes: " + e.getAttributes());
        } else if (kind.equals("question")) {
            QuestionEvent e = EventParser.jsonToQuestionEvent(json, projectId);
            System.out.println("question: " + e.getQuestionName());
            System.out.println("answer type: " + e.getAnswerType());
            // Alternatives are printed in the order the parsed array holds them, one line each
            // with its attribute map.
            for (Alternative alt : e.getAlternatives()) {
                System.out.println("alternative: " + alt.getName() + " " + alt.getAttributes());
            }
        } else {
            System.err.println("Usage: ParseEvent use|reward|question PROJECT_ID 'JSON'");
            // Status 2 separates a wrong kind from a normal run, which returns 0.
            System.exit(2);
        }
    }
}
