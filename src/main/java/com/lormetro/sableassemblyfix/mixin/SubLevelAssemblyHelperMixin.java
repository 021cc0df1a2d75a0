/*
 * Replaces the Clearable.tryClear call inside Sable's SubLevelAssemblyHelper.moveBlocks with a
 * check of its own. Clearable objects are still cleared exactly as before. A non-Clearable block
 * entity is removed from its level on the server side unless its type id is in the whitelist. Any
 * other object is left untouched.
 */
package com.lormetro.sableassemblyfix.mixin;

import com.lormetro.sableassemblyfix.SableAssemblyFix;

import dev.ryanhcode.sable.api.SubLevelAssemblyHelper;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Clearable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SubLevelAssemblyHelper.class)
public class SubLevelAssemblyHelperMixin {

    @Redirect(
            method = "moveBlocks",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/Clearable;tryClear(Ljava/lang/Object;)V")
    )
    private static void onClearBlockEntity(Object object) {
        if (object == null) return;

        // 原样保留 Clearable 实现的逻辑（否则物品栏无法清空）
        if (object instanceof Clearable) {
            Clearable.tryClear(object);
            return;
        }

        // 非 Clearable 的 BlockEntity：根据 BE 类型注册名判断是否白名单
        if (object instanceof BlockEntity blockEntity) {
            // This namespace:path key, turned into a string, is the form the whitelist file must
            // list.
            ResourceLocation beId = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(blockEntity.getType());

            // A whitelisted entity is kept in place: it is neither cleared nor removed here.
            if (SableAssemblyFix.isBeWhitelisted(beId.toString())) {
                SableAssemblyFix.LOGGER.debug(
                        "Skipping removal for whitelisted BE {} at {}", beId, blockEntity.getBlockPos());
                return;
            }

            // 不在白名单：在服务端主动移除
            Level level = blockEntity.getLevel();
            // Block entities with no level, or on the client, are neither removed nor logged, so
            // removal happens only on the server.
            if (level == null || level.isClientSide()) return;
            level.removeBlockEntity(blockEntity.getBlockPos());
            SableAssemblyFix.LOGGER.debug("Removed non-Clearable BE {} at {}", beId, blockEntity.getBlockPos());
        }
    }
}
