// Replacement for AndroidAutoSize (CustomAdapt), written for this project.
package me.jessyan.autosize.internal;

/** An activity or fragment that gives its own design size (0 takes the configured one). */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
