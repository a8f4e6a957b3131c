// Plain stand-in of the host (NeoForge 21.1): builds block states with their block and item models and writes them to assets/<ns>/.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final Map<Block, IGeneratedBlockState> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    /**
     * Waits on both model generations, drops the futures of the block state writes, then returns
     * an already completed future; NeoForge instead returns one future that combines the model
     * generation with every block state write.
     */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        models().clear();
        itemModels().clear();
        registeredBlocks.clear();
        registerStatesAndModels();
        models().generateAll(cache).join();
        itemModels().generateAll(cache).join();
        registeredBlocks.forEach((block, state) -> {
            ResourceLocation id = key(block);
            DataProvider.saveStable(cache, state.toJson(), output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(id.getNamespace())
                    .resolve("blockstates").resolve(id.getPath() + ".json"));
        });
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Block States: " + modid; }

    public BlockModelProvider models() { return blockModels; }

    public ItemModelProvider itemModels() { return itemModels; }

    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }

    public ResourceLocation mcLoc(String name) { return ResourceLocation.withDefaultNamespace(name); }

    private ResourceLocation key(Block block) { return BuiltInRegistries.BLOCK.getKey(block); }

    private String name(Block block) { return key(block).getPath(); }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = key(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), ModelProvider.BLOCK_FOLDER + "/" + id.getPath());
    }

    /**
     * A block that already holds a multipart builder fails here with a ClassCastException from the
     * cast; NeoForge first checks the stored builder's type and throws IllegalStateException.
     */
    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return (VariantBlockStateBuilder) registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
    }

    /**
     * As with getVariantBuilder, a block that already holds a variant builder gives a
     * ClassCastException here, not NeoForge's IllegalStateException.
     */
    public MultiPartBlockStateBuilder getMultipartBuilder(Block block) {
        return (MultiPartBlockStateBuilder) registeredBlocks.computeIfAbsent(block, MultiPartBlockStateBuilder::new);
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(name(block), blockTexture(block));
    }

    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).setModels("", new ConfiguredModel(model, 0, 0, false));
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels().getBuilder(name(block)).parent(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String name = key(block).toString();
        ModelFile stairs = sideBottomTop(name, "stairs", texture);
        ModelFile inner = sideBottomTop(name + "_inner", "inner_stairs", texture);
        ModelFile outer = sideBottomTop(name + "_outer", "outer_stairs", texture);
        variants(block, v -> {
            String shape = v.get("shape");
            boolean top = v.get("half").equals("top");
            int y = (int) facing(v).getClockWise().toYRot();
            if (shape.endsWith("_left")) y += 270;
            if (!shape.equals("straight") && top) y += 90;
            y %= 360;
            return new ConfiguredModel(shape.equals("straight") ? stairs : shape.startsWith("inner") ? inner : outer, top ? 180 : 0, y, y != 0 || top);
        }, "waterlogged");
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        ModelFile bottom = sideBottomTop(name(block), "slab", texture);
        ModelFile top = sideBottomTop(name(block) + "_top", "slab_top", texture);
        ModelFile full = models().getExistingFile(doubleslab);
        variants(block, v -> new ConfiguredModel(switch (v.get("type")) {
            case "top" -> top;
            case "double" -> full;
            default -> bottom;
        }, 0, 0, false), "waterlogged");
    }

    public void buttonBlock(ButtonBlock block, ResourceLocation texture) {
        ModelFile button = single(name(block), "button", texture);
        ModelFile pressed = single(name(block) + "_pressed", "button_pressed", texture);
        variants(block, v -> {
            String face = v.get("face");
            Direction facing = facing(v);
            return new ConfiguredModel(is(v, "powered") ? pressed : button, face.equals("floor") ? 0 : face.equals("wall") ? 90 : 180,
                    (int) (face.equals("ceiling") ? facing : facing.getOpposite()).toYRot(), face.equals("wall"));
        });
    }

    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) {
        ModelFile up = single(name(block), "pressure_plate_up", texture);
        ModelFile down = single(name(block) + "_down", "pressure_plate_down", texture);
        variants(block, v -> new ConfiguredModel(is(v, "powered") ? down : up, 0, 0, false));
    }

    public void fenceBlock(FenceBlock block, ResourceLocation texture) {
        String base = key(block).toString();
        ModelFile post = single(base + "_post", "fence_post", texture);
        ModelFile side = single(base + "_side", "fence_side", texture);
        MultiPartBlockStateBuilder builder = getMultipartBuilder(block).part().modelFile(post).addModel().end();
        for (Direction dir : Direction.values()) {
            if (dir.getAxis().isHorizontal()) {
                builder.part().modelFile(side).rotationY(((int) dir.toYRot() + 180) % 360).uvLock(true).addModel().condition(dir.getSerializedName(), "true").end();
            }
        }
    }

    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) {
        String base = key(block).toString();
        ModelFile gate = single(base, "template_fence_gate", texture);
        ModelFile open = single(base + "_open", "template_fence_gate_open", texture);
        ModelFile wall = single(base + "_wall", "template_fence_gate_wall", texture);
        ModelFile wallOpen = single(base + "_wall_open", "template_fence_gate_wall_open", texture);
        variants(block, v -> new ConfiguredModel(is(v, "in_wall") ? (is(v, "open") ? wallOpen : wall) : (is(v, "open") ? open : gate), 0,
                (int) facing(v).toYRot(), true), "powered");
    }

    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        String base = key(block).toString();
        Map<String, ModelFile> models = new LinkedHashMap<>();
        for (String half : List.of("bottom", "top")) {
            for (String hinge : List.of("left", "right")) {
                for (String open : List.of("", "_open")) {
                    String suffix = "_" + half + "_" + hinge + open;
                    models.put(suffix, models().withExistingParent(base + suffix, mcLoc("block/door" + suffix)).texture("bottom", bottom).texture("top", top)
                            .renderType(ResourceLocation.tryParse(renderType)));
                }
            }
        }
        variants(block, v -> {
            boolean right = v.get("hinge").equals("right");
            boolean open = is(v, "open");
            int y = (int) facing(v).toYRot() + 90;
            if (open) y += 90;
            if (right && open) y += 180;
            String suffix = "_" + (v.get("half").equals("lower") ? "bottom" : "top") + "_" + v.get("hinge") + (open ? "_open" : "");
            return new ConfiguredModel(models.get(suffix), 0, y % 360, false);
        }, "powered");
    }

    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        String base = key(block).toString();
        String template = orientable ? "template_orientable_trapdoor_" : "template_trapdoor_";
        ResourceLocation type = ResourceLocation.tryParse(renderType);
        ModelFile bottom = single(base + "_bottom", template + "bottom", texture).renderType(type);
        ModelFile top = single(base + "_top", template + "top", texture).renderType(type);
        ModelFile open = single(base + "_open", template + "open", texture).renderType(type);
        variants(block, v -> {
            boolean isOpen = is(v, "open");
            boolean isTop = v.get("half").equals("top");
            int x = 0;
            int y = (int) facing(v).toYRot() + 180;
            if (orientable && isOpen && isTop) {
                x += 180;
                y += 180;
            }
            if (!orientable && !isOpen) y = 0;
            return new ConfiguredModel(isOpen ? open : isTop ? top : bottom, x, y % 360, false);
        }, "powered", "waterlogged");
    }

    private void variants(Block block, Function<Map<String, String>, ConfiguredModel> mapper, String... ignored) {
        getVariantBuilder(block).forAllStatesExcept(mapper, Set.of(ignored));
    }

    private BlockModelBuilder single(String name, String parent, ResourceLocation texture) {
        return models().singleTexture(name, mcLoc(ModelProvider.BLOCK_FOLDER + "/" + parent), "texture", texture);
    }

    private BlockModelBuilder sideBottomTop(String name, String parent, ResourceLocation texture) {
        return models().withExistingParent(name, mcLoc(ModelProvider.BLOCK_FOLDER + "/" + parent)).texture("side", texture).texture("bottom", texture).texture("top", texture);
    }

    private static Direction facing(Map<String, String> values) {
        return Direction.valueOf(values.get("facing").toUpperCase(Locale.ROOT));
    }

    private static boolean is(Map<String, String> values, String property) {
        return values.get(property).equals("true");
    }
}
