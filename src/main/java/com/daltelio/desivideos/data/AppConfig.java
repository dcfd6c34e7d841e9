package com.daltelio.desivideos.data;

/**
 * Declares no fields or methods.
 */
public class AppConfig {
}
