// Stand-in for Minecraft's BlockEntity, placed in its level when built.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.Level;

public class BlockEntity {
    private final Object type, pos;
    private final Level level;

    public BlockEntity(Object type, Object pos, Level level) {
        this.type = type;
        this.pos = pos;
        this.level = level;
        // Real BlockEntity constructors don't add themselves to any level.
        level.blockEntities.put(pos, this);
    }

    public Object getType() { return type; }
    public Object getBlockPos() { return pos; }
    public Level getLevel() { return level; }
}
