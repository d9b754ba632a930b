package com.dt.cd.futurehouseapp.bean;

/**
 * A drawer entry of the data detail screens: an icon resource and its label.
 */
public class TypeBean {
    private int imge;
    private String name;

    public TypeBean(int imge, String name) {
        this.imge = imge;
        this.name = name;
    }

    public int getImge() {
        return imge;
    }

    public String getName() {
        return name;
    }
}
