/*
 * Holds one exam's summary values for callers of getVerlaufInfo and has no setters. Only code in
 * this package can create instances, because the constructor is package-private.
 */
package DormeRix;

import java.util.ArrayList;

public class VerlaufInfo {

	private long erstellt_;
	private long zuletztBearbeitet_;
	/**
	 * Stores the list reference as given, without copying it.
	 */
	private ArrayList themen_;
	private boolean beendet_;
	private boolean pruefungsmodus_;
	private int anzahlFragen_;
	private int anzahlBeantworteteFragen_;
	
	
	/**
	 * Assigns the arguments to the fields one by one and does not check them.
	 */
	VerlaufInfo(long erstellt, long zuletztBearbeitet, ArrayList themen, boolean beendet, boolean pruefungsmodus,
			int anzahlFragen, int anzahlBeantworteteFragen) {
		super();
		this.erstellt_ = erstellt;
		this.zuletztBearbeitet_ = zuletztBearbeitet;
		this.themen_ = themen;
		this.beendet_ = beendet;
		this.pruefungsmodus_ = pruefungsmodus;
		this.anzahlFragen_ = anzahlFragen;
		this.anzahlBeantworteteFragen_ = anzahlBeantworteteFragen;
	}

	public long getErstellt() {
		return erstellt_;
	}

	public long zuletztBearbeitet() {
		return zuletztBearbeitet_;
	}

	ArrayList themen() {
		return themen_;
	}

	public boolean beendet() {
		return beendet_;
	}

	public boolean prüfungsmodus() {
		return pruefungsmodus_;
	}

	public int anzahlFragen() {
		return anzahlFragen_;
	}

	public int anzahlBeantworteteFragen() {
		return anzahlBeantworteteFragen_;
	}
	
}
