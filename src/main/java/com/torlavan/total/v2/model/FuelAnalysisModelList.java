/*
 * Builds a fixed, ordered list of nine fuel types when constructed and hands it out through a
 * public field and a getter/setter pair.
 */
package com.torlavan.total.v2.model;

import java.util.ArrayList;

public class FuelAnalysisModelList {

    /**
     * Public, and the getter returns it as-is, so any caller that adds or removes entries changes
     * the list that every other user of this instance sees.
     */
    public ArrayList<FuelAnalysisModel> fuelAnalysisModels;

    public FuelAnalysisModelList() {

        fuelAnalysisModels = new ArrayList<>();
        // Ids are strings with a gap at "3", so an id is not a list position: id "4" sits at index
        // 2 and id "10" at index 8.
        fuelAnalysisModels.add(new FuelAnalysisModel("1","SUPER"));
        fuelAnalysisModels.add(new FuelAnalysisModel("2","KURSUNSUZ 98"));
        fuelAnalysisModels.add(new FuelAnalysisModel("4","KURSUNSUZ 95"));
        fuelAnalysisModels.add(new FuelAnalysisModel("5","LPG"));
        fuelAnalysisModels.add(new FuelAnalysisModel("6","KATKILI KURŞUNSUZ 95"));
        fuelAnalysisModels.add(new FuelAnalysisModel("7","MOTORİN (EXCELLİUM)"));
        fuelAnalysisModels.add(new FuelAnalysisModel("8","EXTRA EURODİZEL MOTORİN"));
        fuelAnalysisModels.add(new FuelAnalysisModel("9","EXTRA 95 KURŞUNSUZ"));
        fuelAnalysisModels.add(new FuelAnalysisModel("10","MOTORİN"));


    }

    public ArrayList<FuelAnalysisModel> getFuelAnalysisModels() {
        return fuelAnalysisModels;
    }

    public void setFuelAnalysisModels(ArrayList<FuelAnalysisModel> fuelAnalysisModels) {
        this.fuelAnalysisModels = fuelAnalysisModels;
    }
}
