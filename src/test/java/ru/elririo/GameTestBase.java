package ru.elririo;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

// Загружает мод через загрузчик стенда и выполняет команды консоли в новом мире для каждого теста
public abstract class GameTestBase {
    /**
     * Reads the output of the gate at 0 0 0. A gate that faces north puts its front to the south.
     */
    protected static final String FRONT = "signal 0 0 0 south";
    protected ServerLevel level;
    private Player player;

    @BeforeAll
    static void loadMod() throws Exception {
        // Runs once per test class. Every test still gets a fresh level and player from newLevel.
        ModLoader.load();
    }

    @BeforeEach
    void newLevel() {
        // A new level for each test, so blocks one test places never reach the next.
        level = new ServerLevel();
        player = new Player(level);
    }

    // блок на 0 0 0 смотрит на север; сзади вычитатель даёт 10, сбоку (восток) вычитатель даёт 15 - sideValue
    protected void gate(String block, int sideValue) {
        // The rear subtractor turns the redstone block's 15 into 10. The east one reads the block
        // at 2 0 0 and feeds 15 - sideValue into the side. Four ticks let both subtractors and the
        // gate settle.
        run("setblock 0 0 -2 minecraft:redstone_block", "setblock 0 0 -1 redstonys:analog_subtractor[facing=north,subtract_value=5]",
                "setblock 2 0 0 minecraft:redstone_block", "setblock 1 0 0 redstonys:analog_subtractor[facing=east,subtract_value=" + sideValue + "]",
                "setblock 0 0 0 " + block + "[facing=north]", "tick 4");
    }

    // выполняет команды по порядку и возвращает ответ на последнюю
    protected String run(String... commands) {
        // Stays null when no command is given.
        String answer = null;
        for (String command : commands) answer = Main.execute(level, player, command);
        return answer;
    }
}
