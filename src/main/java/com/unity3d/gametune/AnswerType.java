package com.unity3d.gametune;

/**
 * How a question's answer is reused: NEW_UNTIL_USED is the default, ALWAYS_NEW is chosen only by
 * the exact answer type "ALWAYS_NEW".
 */
public enum AnswerType {
    NEW_UNTIL_USED,
    /**
     * Matching is case-sensitive: the tests show "always_new" yields NEW_UNTIL_USED.
     */
    ALWAYS_NEW
}
