// Stand-in for catnip's Pointing.
package net.createmod.catnip.math;

public enum Pointing {
    RIGHT
}
