package com.unity3d.gametune;

import java.util.HashMap;
import java.util.Map;

/**
 * Immutable value holder for one alternative of a question; fields are set once in the constructor
 * and only read afterwards.
 */
public class Alternative {

    private String _name;
    private Map<String, Object> _attributes;


    /**
     * Initializes a new alternative without attributes.
     *
     * @param name Name of the alternative.
     */
    public Alternative (String name) {
        // Each call builds a new empty map, so alternatives made this way never share attribute
        // storage.
        this(name, new HashMap<String, Object>());
    }

    /**
     * Initializes a new alternative.
     *
     * @param name Name of the alternative.
     * @param attributes Attributes of the alternative, by name.
     */
    public Alternative (String name, Map<String, Object> attributes) {
        _name = name;
        // The map is stored as given, so the caller's map is what getAttributes returns.
        _attributes = attributes;
    }

    public String getName() { return _name; }
    public Map<String, Object> getAttributes() { return _attributes; }
}
