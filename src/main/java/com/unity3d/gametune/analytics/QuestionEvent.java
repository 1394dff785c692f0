package com.unity3d.gametune.analytics;

import com.unity3d.gametune.Alternative;
import com.unity3d.gametune.AnswerType;

/**
 * Immutable value holder for one question event; fields are set once in the constructor and only
 * read afterwards.
 */
public class QuestionEvent {

    /**
     * Comes from the caller's argument, not from the JSON.
     */
    private String _unityProjectId;
    private String _questionName;
    /**
     * Keeps the order the alternatives had in the JSON array; index 0 is the first given.
     */
    private Alternative[] _alternatives;
    /**
     * When built by EventParser this is never null: a missing or unrecognised answer type becomes
     * NEW_UNTIL_USED.
     */
    private AnswerType _answerType;


    /**
     * Initializes a new question event.
     *
     * @param unityProjectId The Unity project id.
     * @param questionName Name of the question.
     * @param alternatives Alternatives of the question, in the order they were given.
     * @param answerType How the question's answer is reused.
     */
    public QuestionEvent (String unityProjectId, String questionName, Alternative[] alternatives, AnswerType answerType) {
        _unityProjectId = unityProjectId;
        _questionName = questionName;
        _alternatives = alternatives;
        _answerType = answerType;
    }

    public String getUnityProjectId() { return _unityProjectId; }
    public String getQuestionName() { return _questionName; }
    public Alternative[] getAlternatives() { return _alternatives; }
    public AnswerType getAnswerType() { return _answerType; }
}
