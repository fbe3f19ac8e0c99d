/*
 * Registers two projectile entity types under the mod id through Forge's deferred register. Both
 * build the same pan projectile and differ only in hitbox size and id. The register method must be
 * given the mod event bus, or the entries are never created.
 */
package net.torredex.fryingpansmod.entity;

import net.torredex.fryingpansmod.entity.custom.FryingPanProjectileEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityType {

        public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister
        .create(ForgeRegistries.ENTITY_TYPES, "fryingpansmod");

       /**
        * Normal pan: a 0.5 by 0.5 hitbox, tracked by clients within 4 chunks and given an update
        * interval of 20 ticks.
        */
       public static final RegistryObject<EntityType<FryingPanProjectileEntity>> FRYING_PAN = ENTITIES.register(
        "frying_pan",
        () -> EntityType.Builder.<FryingPanProjectileEntity>m_20704_(FryingPanProjectileEntity::new, MobCategory.MISC)
            .m_20699_(0.5f, 0.5f)
            .m_20702_(4)
            .m_20717_(20)
            .m_20712_(
                new ResourceLocation("fryingpansmod", "frying_pan").toString()
            )
    );
      /**
       * The cosmic type uses a 5 by 5 hitbox; the projectile constructor that takes a shooter
       * builds it for the "cosmic" pan type.
       */
      public static final RegistryObject<EntityType<FryingPanProjectileEntity>> COSMIC_PAN = ENTITIES.register(
        "cosmic_pan",
        () -> EntityType.Builder.<FryingPanProjectileEntity>m_20704_(FryingPanProjectileEntity::new, MobCategory.MISC)
            .m_20699_(5f,5f)
            .m_20702_(4)
            .m_20717_(20)
            .m_20712_(
                new ResourceLocation("fryingpansmod", "cosmic_pan").toString()
            )
    );
    /**
     * Attaches the deferred register to the bus; until then the RegistryObject fields can't
     * resolve with get().
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    } 

}
