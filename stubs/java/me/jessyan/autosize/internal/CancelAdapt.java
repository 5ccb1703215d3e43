// Replacement for AndroidAutoSize (CancelAdapt), written for this project.
package me.jessyan.autosize.internal;

/** An activity or fragment marked with this keeps the system density. */
public interface CancelAdapt {
}
