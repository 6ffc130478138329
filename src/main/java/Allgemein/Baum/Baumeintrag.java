package Allgemein.Baum;

import java.util.ArrayList;

/**
 * An entry of a tree: the id of an exam, theme or question, the name JTree shows, and the ids of
 * the questions it stands for.
 */
public class Baumeintrag {

    private int id;

    private String name;

    private ArrayList frageIds;

    public Baumeintrag(int id, String name, ArrayList frageIds) {
        this.id = id;
        this.name = name;
        this.frageIds = frageIds;
    }

    public int getId() {
        return id;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Integer> getFrageIds() {
        return frageIds;
    }

    @Override
    public String toString() {
        return name;
    }
}
