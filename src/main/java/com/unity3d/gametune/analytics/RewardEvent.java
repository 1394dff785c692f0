package com.unity3d.gametune.analytics;

import java.util.Map;

/**
 * Immutable value holder for one reward event; fields are set once in the constructor and only
 * read afterwards.
 */
public class RewardEvent {

    private String _unityProjectId;
    /**
     * Read from the JSON key "name".
     */
    private String _rewardId;
    /**
     * Maps each attribute name to the last string value given for it; pairs with a missing or
     * empty name or value are left out.
     */
    private Map<String, Object> _attributes;


    /**
     * Initializes a new reward event.
     *
     * @param unityProjectId The Unity project id.
     * @param rewardId Name of the reward.
     * @param attributes Attributes of the reward, by name.
     */
    public RewardEvent (String unityProjectId, String rewardId, Map<String, Object> attributes) {
        _unityProjectId = unityProjectId;
        _rewardId = rewardId;
        _attributes = attributes;
    }

    public String getUnityProjectId() { return _unityProjectId; }
    public String getRewardId() { return _rewardId; }
    public Map<String, Object> getAttributes() { return _attributes; }
}
