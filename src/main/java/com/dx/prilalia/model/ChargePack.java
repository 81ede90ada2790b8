package com.dx.prilalia.model;

/**
 * A recharge pack offered in the pack dialogs: its product (price in fen) and its pictures.
 */
public class ChargePack {
    private int product_id;
    private Product product;
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    // above 0 while the pack's first-charge offer is on
    private int active;

    public static class Product {
        private int price;

        public int getPrice() {
            return price;
        }
    }

    public int getProduct_id() {
        return product_id;
    }

    public Product getProduct() {
        return product;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public int getActive() {
        return active;
    }
}
