/*
 * Data generation entry point: it creates one pack on the given FabricDataGenerator and adds
 * RecipeProvider as the only provider in it.
 */
package bunz.beaconpalette;

import bunz.beaconpalette.datagen.RecipeProvider;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

@Environment(EnvType.CLIENT)
public class BeaconPaletteDataGenerator implements DataGeneratorEntrypoint {

	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

		pack.addProvider(RecipeProvider::new);
	}

}
