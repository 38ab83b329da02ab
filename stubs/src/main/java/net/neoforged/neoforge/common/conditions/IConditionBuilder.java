// Stand-in for NeoForge 21.1: helpers for recipe conditions (the mod calls none).
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {
}
