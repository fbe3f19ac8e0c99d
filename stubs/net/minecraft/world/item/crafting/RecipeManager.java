// Stand-in for Minecraft 1.20.1: holds the recipes and finds the first of a type that matches.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public void addRecipe(Recipe<?> recipe) {
        recipes.add(recipe);
    }

    // Reads data/<namespace>/recipes/*.json from the class path, each through the serializer that
    // its "type" names, as the game reads a data pack.
    public void readRecipes(String namespace) throws IOException, URISyntaxException {
        Path folder = Path.of(RecipeManager.class.getResource("/data/" + namespace + "/recipes").toURI());
        // Only files directly in the folder are read, while the game also reads subfolders.
        try (Stream<Path> files = Files.list(folder)) {
            for (Path file : files.sorted().toList()) {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                // Forge "conditions" are not checked here.
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                if (serializer == null) {
                    // This throws and stops the whole read, whereas the game logs the error and
                    // skips that recipe.
                    throw new JsonSyntaxException("Unknown recipe type in " + file);
                }
                String name = file.getFileName().toString();
                addRecipe(serializer.m_6729_(new ResourceLocation(namespace, name.substring(0, name.length() - 5)), json));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> List<T> m_44013_(RecipeType<T> type) {
        return recipes.stream().filter(recipe -> recipe.m_6671_() == type).map(recipe -> (T) recipe).toList();
    }

    public <T extends Recipe<?>> Optional<T> m_44015_(RecipeType<T> type, Container container, Level level) {
        return m_44013_(type).stream().filter(recipe -> recipe.m_5818_(container, level)).findFirst();
    }
}
