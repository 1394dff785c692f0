package com.unity3d.gametune.analytics;

/**
 * Immutable value holder for one use event; fields are set once in the constructor and only read
 * afterwards. Any argument may be null, since none is checked.
 */
public class UseEvent {

    private String _unityProjectId;
    private String _answerId;
    private String _questionName;
    private String _treatmentGroup;
    private String _answerSignature;
    private String _chosenAlternative;


    /**
     * Initializes a new use event.
     *
     * @param unityProjectId The Unity project id.
     * @param answerId Specifies which unique answer id this event occured for.
     * @param questionName Specifies the use event's question name.
     * @param treatmentGroup Treatment group that the question occured for.
     * @param answerSignature Signature of the answer.
     * @param chosenAlternative Alternative chosen, as answer to the question.
     */
    public UseEvent (String unityProjectId, String answerId, String questionName, String treatmentGroup, String answerSignature, String chosenAlternative) {
        _unityProjectId = unityProjectId;
        _answerId = answerId;
        _questionName = questionName;
        _treatmentGroup = treatmentGroup;
        _answerSignature = answerSignature;
        _chosenAlternative = chosenAlternative;
    }

    public String getUnityProjectId() { return _unityProjectId; }
    public String getAnswerId() { return _answerId; }
    public String getQuestionName() { return _questionName; }
    public String getTreatmentGroup() { return _treatmentGroup; }
    public String getChosenAlternative() { return _chosenAlternative; }
    /**
     * The signature is an empty string rather than null when the event JSON had no "signature"
     * key.
     */
    public String getAnswerSignature() { return _answerSignature; }
}
