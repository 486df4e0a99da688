// Stand-in for Create's ItemHelper.
package com.simibubi.create.foundation.item;

public class ItemHelper {
    public enum ExtractionCountMode {
        EXACTLY, UPTO
    }
}
