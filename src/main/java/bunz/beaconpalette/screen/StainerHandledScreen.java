/*
 * Client screen for the stainer. The player picks a color on a circular HSV palette and a
 * brightness slider. BeaconPaletteClient.cs.search turns that color into a result color, which is
 * shown beside the target in ColorCompare, and a list of dyes, which become stained glass plate
 * stacks on up to five request buttons. A button sends GlassPlateMakeRequestPayload for its plate.
 * Button state is recomputed from the handler's dye properties and plate slot by the palette
 * listener and by a background timer. Both share targetPlates and btns under the screen's monitor.
 * The timer is cancelled in method_25432.
 */
package bunz.beaconpalette.screen;

import static bunz.beaconpalette.BeaconPalette.MOD_ID;

import bunz.beaconpalette.BeaconPaletteClient;
import bunz.beaconpalette.block.entity.StainerEntity;
import bunz.beaconpalette.dataComponent.DataComponents;
import bunz.beaconpalette.dataComponent.StainedColor;
import bunz.beaconpalette.item.Items;
import bunz.beaconpalette.payload.GlassPlateMakeRequestPayload;
import bunz.beaconpalette.screen.widget.ColorCompare;
import bunz.beaconpalette.screen.widget.Palette;
import bunz.beaconpalette.screenHandler.StainerScreenHandler;
import bunz.beaconpalette.util.ColorConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2382;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_5250;
import net.minecraft.class_7919;

@Environment(value= EnvType.CLIENT)
public class StainerHandledScreen extends class_465<StainerScreenHandler> {
    private static final class_2960 BACKGROUND_TEXTURE = class_2960.method_60655(MOD_ID, "textures/stainer.png");
    private final StainerScreenHandler handler;
    /**
     * Holds the five plate buttons in creation order; index i here pairs with targetPlates index
     * i.
     */
    private ArrayList<class_4185> btns = new ArrayList<>();
    private class_357 slider;
    private Palette palette;
    private ColorCompare colorCompare;
    /**
     * One stack per dye from the last search; empty until the palette first changes, so every
     * button starts inactive with an EMPTY tooltip.
     */
    private ArrayList<class_1799> targetPlates = new ArrayList<>();
    /**
     * Polls button state so the buttons follow dye levels and the glass plate slot even when the
     * palette is not touched, until the screen is removed.
     */
    private final Timer btnUpdateTimer = new Timer();

    public StainerHandledScreen(StainerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.handler = handler;
        this.field_2792 = 202;
        this.field_2779 = 204;
        this.field_25269 = 21;
        this.field_25270 = this.field_2779 - 94;

        // Starts immediately and repeats every 100 ms on the Timer's own thread. It can fire
        // before method_25426 has made any buttons, in which case updateBtns loops over an empty
        // list.
        btnUpdateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateBtns();
            }
        }, 0, 100);
    }

    @Override
    protected synchronized void method_25426() {
        super.method_25426();
        // Clearing first lets a repeat call rebuild exactly five buttons instead of appending
        // more.
        btns.clear();
        for(int i = 0; i < 5; i++) {
            // The button finds its own index by identity in btns and sends that plate. updateBtns
            // leaves a button without a plate inactive, so the get is reached only with a matching
            // index.
            var btn = class_4185.method_46430(class_2561.method_43473(), b -> {
                ClientPlayNetworking.send(new GlassPlateMakeRequestPayload(targetPlates.get(btns.indexOf(b))));
            }).method_46434(field_2776 + 30, field_2800 + 90 - i * 18, 18, 18).method_46431();
            method_37063(btn);
            btns.add(btn);
        }
        updateBtns();

        palette = new Palette(field_2776 + 53, field_2800 + 19, 75, class_2561.method_43470("Palette"));
        // The listener uses colorCompare, which is assigned further down in this method, so it
        // relies on no palette change firing before init finishes.
        palette.setListener(() -> {
            List<Integer> color = ColorConverter.HSV2RGB(palette.getValue());
            var s = BeaconPaletteClient.cs.search(new class_2382(color.get(0), color.get(1), color.get(2)));
            colorCompare.setTarget(ColorConverter.RGB2INT(color));
            // The left swatch gets the picked color and the right swatch gets the color from the
            // search result.
            colorCompare.setCurrent(ColorConverter.RGB2INT(Arrays.asList(s.color().method_10263(), s.color().method_10264(), s.color().method_10260())));
            // The timer's updateBtns reads targetPlates on its own thread, so the list changes
            // under the same lock.
            synchronized (this) {
                targetPlates.clear();
                // Each dye in the result gives one plate, tagged with a StainedColor component for
                // that dye.
                for(class_1767 dye : s.glasses()) {
                    class_1799 stack = new class_1799(Items.STAINED_GLASS_PLATE);
                    stack.method_57379(DataComponents.STAINED_COLOR, new StainedColor(dye));
                    targetPlates.add(stack);
                }
                updateBtns();
            }
        });
        method_37063(palette);
        // Starts at 1.0, matching the palette's default brightness of 100.
        slider = new class_357(field_2776 + 132, field_2800 + 82, 63, 15, class_2561.method_43470("brightness"), 1.0) {
            @Override
            protected void method_25346() { }

            @Override
            protected void method_25344() {
                // Scales the slider value to a whole percent by truncation, so 0.505 gives 50. The
                // palette then rereads its selection and calls its listener.
                palette.setBrightness((int) (this.field_22753 * 100.0));
            }
        };
        method_37063(slider);
        colorCompare = new ColorCompare(field_2776 + 8, field_2800 + 84, 16, 16, class_2561.method_43470("color compare"));
        method_37063(colorCompare);
    }

    @Override
    public void method_25432() {
        super.method_25432();
        // Without cancel the timer thread would keep polling this screen after it is gone.
        btnUpdateTimer.cancel();
    }

    @Override
    protected void method_2389(class_332 context, float deltaTicks, int mouseX, int mouseY) {
        context.method_25290(class_1921::method_62276, BACKGROUND_TEXTURE, field_2776, field_2800, 0.0f, 0.0f, field_2792, field_2779, 256, 256);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25394(context, mouseX, mouseY, deltaTicks);

        // Dye level bars
        for(int i = 0; i < StainerEntity.DYE_COLOR.length; i++) {
            // The fraction of the bar to fill; 36 times it gives the bar width, so a full level
            // draws 36 px.
            float dyePercent = handler.propertyDelegate.method_17390(i) / StainerEntity.MAX_DYE_AMOUNT / StainerEntity.DYE_AMOUNT_SCALE;

            // One bar per dye color, 11 px apart and 5 px tall, filled with that dye's color.
            context.method_25294(this.field_2776 + 156, this.field_2800 + 21 + 11 * i, this.field_2776 + 156 + (int)(36.0f * dyePercent), this.field_2800 + 21 + 11 * i + 5, StainerEntity.DYE_COLOR[i].method_7787());
        }

        for(int i = 0; i < targetPlates.size(); i++) {
            // Drawn 1 px inside each button's corner, so the plate icon sits on the button with
            // the same index.
            context.method_51427(targetPlates.get(i), field_2776 + 31, field_2800 + 91 - i * 18);
        }
    }

    /**
     * A button is active only if it has a plate, the glass plate slot is non-empty and every dye
     * covers its cost; the tooltip lists each shortfall on its own line. Runs on the timer's thread
     * too, so it holds the lock that init and the palette listener take to change btns and
     * targetPlates.
     */
    private synchronized void updateBtns() {
        for(int i = 0; i < btns.size(); i++) {
            boolean stainable = true;
            class_5250 tooltipContent = class_2561.method_43473();
            // Buttons beyond the plate count get only an EMPTY tooltip and are switched off.
            if(i >= targetPlates.size()) {
                stainable = false;
                tooltipContent.method_10852(class_2561.method_43470("EMPTY"));
            } else {
                if(handler.blockInventory.method_5438(StainerEntity.PLATE_SLOT).method_7960()) {
                    stainable = false;
                    tooltipContent.method_10852(class_2561.method_43470("lack: ").method_10852(Items.GLASS_PLATE.method_63680()));
                }
                class_1767 targetColor = targetPlates.get(i).method_58694(DataComponents.STAINED_COLOR).color();
                for(class_1767 dye : lackDye(targetColor)) {
                    stainable = false;
                    // A newline is added only once the tooltip already has text, so the first
                    // shortfall has no leading blank line.
                    if(!tooltipContent.equals(class_2561.method_43473())) {
                        tooltipContent.method_10852(class_2561.method_43470("\n"));
                    }
                    // One dye's text is shown in field_7944's text color instead of its own.
                    class_1767 textColor = switch (dye) {
                        case field_7963 -> class_1767.field_7944;
                        default -> dye;
                    };
                    tooltipContent.method_10852(class_2561.method_43470("lack: ").method_10852(class_2561.method_43470(dye.method_7792()).method_54663(textColor.method_16357())));
                }
            }
            // A usable button shows only the target dye's name, colored the same way.
            if(stainable) {
                class_1767 targetColor = targetPlates.get(i).method_58694(DataComponents.STAINED_COLOR).color();
                class_1767 textColor = switch (targetColor) {
                    case field_7963 -> class_1767.field_7944;
                    default -> targetColor;
                };
                tooltipContent.method_10852(class_2561.method_43470(targetColor.method_7792()).method_54663(textColor.method_16357()));
            }
            btns.get(i).method_47400(class_7919.method_47407(tooltipContent));
            btns.get(i).field_22763 = stainable;
        }
    }

    /**
     * Cost entries are indexed in the same order as DYE_COLOR and the dye properties; a dye is
     * lacking when its property, the amount times DYE_AMOUNT_SCALE, is below its cost in the same
     * scale.
     */
    private List<class_1767> lackDye(class_1767 targetColor) {
        float[] costs = StainerEntity.DYE_COST.get(targetColor);
        var ret = new ArrayList<class_1767>();
        for(int i = 0; i < costs.length; i++) {
            // A property exactly equal to the scaled cost counts as enough.
            if(handler.propertyDelegate.method_17390(i) < costs[i] * StainerEntity.DYE_AMOUNT_SCALE) {
                ret.add(StainerEntity.DYE_COLOR[i]);
            }
        }
        return ret;
    }
}
