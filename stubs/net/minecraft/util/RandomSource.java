// Plain stand-in of the host (Minecraft 1.21.1): a source of random numbers, seeded or not.
package net.minecraft.util;

import java.util.Random;

/**
 * Random numbers backed by java.util.Random; create() seeds from a fresh Random, while the game's
 * create() draws its seed from a shared uniquifier mixed with System.nanoTime.
 */
public interface RandomSource {
    static RandomSource create() { return create(new Random().nextLong()); }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public int nextInt() { return random.nextInt(); }
            public int nextInt(int bound) { return random.nextInt(bound); }
            public long nextLong() { return random.nextLong(); }
            public float nextFloat() { return random.nextFloat(); }
            public double nextDouble() { return random.nextDouble(); }
            public boolean nextBoolean() { return random.nextBoolean(); }
            public double nextGaussian() { return random.nextGaussian(); }
            public void setSeed(long s) { random.setSeed(s); }
        };
    }

    int nextInt();

    int nextInt(int bound);

    long nextLong();

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();

    double nextGaussian();

    void setSeed(long seed);

    default int nextIntBetweenInclusive(int min, int max) { return min + nextInt(max - min + 1); }

    default int nextInt(int min, int max) { return min + nextInt(max - min); }

    default double triangle(double center, double deviation) { return center + deviation * (nextDouble() - nextDouble()); }
}
