// Stand-in for Create's AllCreatePonderTags.
package com.simibubi.create.infrastructure.ponder;

import net.minecraft.resources.*;

public class AllCreatePonderTags {
    public static ResourceLocation LOGISTICS = ResourceLocation.fromNamespaceAndPath("create", "logistics");
}
