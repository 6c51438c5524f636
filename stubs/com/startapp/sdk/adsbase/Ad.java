package com.startapp.sdk.adsbase;

/** Stand-in for StartApp's Ad base class (StartApp is not served here). */
public abstract class Ad {
}
