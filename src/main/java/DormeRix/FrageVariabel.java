package DormeRix;

import java.io.Serializable;

//Der Lernstand einer Frage: Karteikasten-Fach, Intensivstation und ob sie je beantwortet wurde.
public class FrageVariabel implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id_;
	// Fach 1 bis 10; neue und falsch beantwortete Fragen liegen in Fach 1
	private int karteikiste_ = 1;
	private boolean intensivstation_ = false;
	private boolean unbeantwortet_ = true;

	public FrageVariabel(int id) {
		id_ = id;
	}

	public int getId() {
		return id_;
	}

	public int getKarteikiste() {
		return karteikiste_;
	}

	public void richtigBeantwortet() {
		karteikiste_ = Math.min(karteikiste_ + 1, 10);
		unbeantwortet_ = false;
	}

	public void falschBeantwortet() {
		karteikiste_ = 1;
		unbeantwortet_ = false;
	}

	public boolean getIntensivstation() {
		return intensivstation_;
	}

	public void setIntensivstation(boolean wert) {
		intensivstation_ = wert;
	}

	public boolean getUnbeantwortet() {
		return unbeantwortet_;
	}
}
