// Stand-in for the game's loader, its mod list and Sable's moveBlocks with the mixin woven in.
import com.lormetro.sableassemblyfix.SableAssemblyFix;
import com.lormetro.sableassemblyfix.SableAssemblyFixClient;
import com.lormetro.sableassemblyfix.mixin.SubLevelAssemblyHelperMixin;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class ExampleGame {
    public static void main(String[] args) throws Exception {
        var container = new ModContainer();
        new SableAssemblyFix(container);
        new SableAssemblyFixClient(container);
        var factory = (IConfigScreenFactory) container.extensionPoints.get(IConfigScreenFactory.class);
        System.out.println("Opened " + factory.createScreen(container, null).getClass().getSimpleName());
        var handler = SubLevelAssemblyHelperMixin.class.getDeclaredMethod("onClearBlockEntity", Object.class);
        handler.setAccessible(true);
        var level = new Level(false);
        for (String id : args) {
            handler.invoke(null, new BlockEntity(BuiltInRegistries.BLOCK_ENTITY_TYPE.register(new Object(), id), id, level));
            System.out.println(id + (level.blockEntities.containsKey(id) ? " kept" : " removed"));
        }
    }
}
