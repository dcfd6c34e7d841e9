package com.daltelio.desivideos.data;

/**
 * Remote settings read at start; the hot videos topic is shared by every instance.
 */
public class AppConfig {
    static String hotVideosTopic;

    public void setHotVideosTopic(String topic) {
        hotVideosTopic = topic;
    }
}
