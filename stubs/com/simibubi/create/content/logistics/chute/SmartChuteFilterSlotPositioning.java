// Stand-in for Create's smart chute filter slot positioning.
package com.simibubi.create.content.logistics.chute;

import com.simibubi.create.foundation.blockEntity.behaviour.*;

public abstract class SmartChuteFilterSlotPositioning extends ValueBoxTransform {
}
