// Stand-in for NeoForge 21.1: helpers for recipe load conditions (the mod calls none of them).
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {
}
