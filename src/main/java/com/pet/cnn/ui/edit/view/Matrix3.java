/*
 * Keeps a 3x3 float matrix in row-major order in a nine-element array. getValues returns a copy,
 * multiply updates this matrix in place, and inverseMatrix handles only scale-plus-translation
 * matrices.
 */
package com.pet.cnn.ui.edit.view;

public class Matrix3 {

    private float[] data = new float[9];

    public Matrix3() {
    }

    public Matrix3(float[] data) {
        this();
        setValues(data);
    }


    /**
     * Copies data.length entries: a shorter array leaves the remaining cells unchanged, and a
     * longer one throws ArrayIndexOutOfBoundsException.
     */
    public void setValues(float[] data) {
        for (int i = 0, len = data.length; i < len; i++) {
            this.data[i] = data[i];
        }
    }

    public float[] getValues() {
        float[] value = new float[9];
        System.arraycopy(data, 0, value, 0, 9);
        return value;
    }

    public Matrix3 copy() {
        return new Matrix3(getValues());
    }

    /**
     * Computes this = this × multiplier, with this on the left. Both operands are copied first, so
     * writing into data cannot corrupt later terms, even when multiplier is this matrix.
     */
    public void multiply(Matrix3 multiplier) {
        float[] a = this.copy().getValues();
        float[] b = multiplier.copy().getValues();
        // 第一行
        this.data[0] = a[0] * b[0] + a[1] * b[3] + a[2] * b[6];
        this.data[1] = a[0] * b[1] + a[1] * b[4] + a[2] * b[7];
        this.data[2] = a[0] * b[2] + a[1] * b[5] + a[2] * b[8];
        // 第二行
        this.data[3] = a[3] * b[0] + a[4] * b[3] + a[5] * b[6];
        this.data[4] = a[3] * b[1] + a[4] * b[4] + a[5] * b[7];
        this.data[5] = a[3] * b[2] + a[4] * b[5] + a[5] * b[8];
        // 第三行
        this.data[6] = a[6] * b[0] + a[7] * b[3] + a[8] * b[6];
        this.data[7] = a[6] * b[1] + a[7] * b[4] + a[8] * b[7];
        this.data[8] = a[6] * b[2] + a[7] * b[5] + a[8] * b[8];
    }

    /**
     * Inverts only the diagonal scale and the translation in cells 2 and 5; any rotation, skew or
     * perspective is ignored. Example: sx=2, tx=10 gives 0.5 and -5. A zero scale divides to
     * infinity.
     */
    public Matrix3 inverseMatrix() {
        float[] inverse = this.copy().getValues();
        float sx = data[0];
        float sy = data[4];
        inverse[0] = 1 / sx;
        inverse[1] = 0;
        inverse[2] = data[2] / sx * -1;
        inverse[3] = 0;
        inverse[4] = 1 / sy;
        inverse[5] = data[5] / sy * -1;
        inverse[6] = 0;
        inverse[7] = 0;
        inverse[8] = 1;
        return new Matrix3(inverse);
    }

    public void println() {
        System.out.println("data--->" + data[0] + "  " + data[1] + "  " + data[2]);
        System.out.println("              " + data[3] + "  " + data[4] + "  " + data[5]);
        System.out.println("              " + data[6] + "  " + data[7] + "  " + data[8]);
    }
}
