// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Level {
    public final HashMap<Object, BlockEntity> blockEntities = new HashMap<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    /**
     * Unlike Minecraft, which takes a BlockPos and goes through the chunk, this only drops the
     * entry for the given key from the map.
     */
    public void removeBlockEntity(Object pos) { blockEntities.remove(pos); }
}
