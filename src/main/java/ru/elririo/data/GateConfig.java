/*
 * Per-gate settings that pair an inversion flag with a logic-type string, plus a codec that saves
 * both under fixed keys; instances can be changed in place through the setters.
 */
package ru.elririo.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class GateConfig {
    /**
     * Both keys are required through fieldOf, so data missing either one fails to decode; the
     * group order (boolean, then string) must match the constructor's parameter order.
     */
    public static final Codec<GateConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.fieldOf("inverted").forGetter(GateConfig::isInverted),
            Codec.STRING.fieldOf("logic_type").forGetter(GateConfig::getLogicType)
    ).apply(instance, GateConfig::new));

    private boolean inverted;
    private String logicType;

    public GateConfig(boolean inverted, String logicType) {
        this.inverted = inverted;
        this.logicType = logicType;
    }

    public boolean isInverted() { return inverted; }
    public void setInverted(boolean inverted) { this.inverted = inverted; }

    public String getLogicType() { return logicType; }
    public void setLogicType(String logicType) { this.logicType = logicType; }
}
