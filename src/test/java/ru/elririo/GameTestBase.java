package ru.elririo;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

// Загружает мод через загрузчик стенда и выполняет команды консоли в новом мире для каждого теста
public abstract class GameTestBase {
    protected ServerLevel level;
    private Player player;

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load();
    }

    @BeforeEach
    void newLevel() {
        level = new ServerLevel();
        player = new Player(level);
    }

    // выполняет команды по порядку и возвращает ответ на последнюю
    protected String run(String... commands) {
        String answer = null;
        for (String command : commands) answer = Main.execute(level, player, command);
        return answer;
    }
}
