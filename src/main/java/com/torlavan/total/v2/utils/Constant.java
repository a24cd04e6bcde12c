package com.torlavan.total.v2.utils;

public class Constant {
    /**
     * The support line for hearing-impaired customers; FaqActivity opens the same page.
     */
    public static final String disabledPeopleUrl = "https://support-line.example/join/cagrimerkezi";
}
