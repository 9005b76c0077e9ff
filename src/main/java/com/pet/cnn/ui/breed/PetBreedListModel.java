/*
 * A plain data holder the reply is parsed into. code and message sit beside result, which carries
 * the two breed collections.
 */
package com.pet.cnn.ui.breed;

import java.util.List;

/**
 * Reply of petBreed: the hot breeds and every breed grouped by the first letter of its pinyin.
 */
public class PetBreedListModel {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public List<PetBreedModel> hotBreeds;
        public AllBreedBean allBreed;
    }

    public static class AllBreedBean {
        /**
         * One field per letter, so each list is read by name rather than looked up by key.
         */
        public List<PetBreedModel> A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z;
    }
}
