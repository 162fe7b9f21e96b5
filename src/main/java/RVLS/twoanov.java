/*
 * Computes a two-way analysis of variance for a 2x3 design only, keeping every result in fields
 * that the getters read later, so setData must come first. The two convenience overloads build a
 * per-cell count table and delegate to the main one. The main overload gets between-cells and
 * total sums of squares directly. It then codes each observation with a fixed contrast row and
 * fits nested regressions through RegAllTypes.ss. Differences of their rsq values give each effect
 * in sequential, reversed and unique form, plus shared parts. Mean squares, F and p values are
 * derived on each getter call.
 */
package RVLS;

public class twoanov {
    double meanAB[];
    double meanA[];
    double meanB[];
    String A="A";//have to initialize or will be null!
    String B="B";

    double ssA[] = new double[3];
    double ssB[] = new double[3];
    double ssG;
    double ssAB;
    double ssE;
    double ssTOT;
    double ssAu; //unique
    double ssBu;
    double ssABu;
    double ssABc; //correlated
    double ssAABc;
    double ssBABc;
    double ssABABc;
    double sumA;
    double sumB;
    double sumG;
    double sumTOT;
    double grandMean;
    int sumNA;
    int sumNB;
    int grandN;
    int dA;
    int dB;
    int dAB;
    int dG;
    int dE;
    int dTOT;
    probFandT probFandT1;

    public void setData(double data[][][], int NA, int NB,int I) {
        int icc[][]=new int[NA][NB];
        int i,j;

        for (i=0;i<NA;i++) for (j=0;j<NB;j++) icc[i][j]=I;
        setData(data, icc, NA, NB);
    }

    public void setData(double data[][][]) {
        int NA=data.length;
        // NB is read from the last A level, so every level needs at least that many B cells.
        int NB=data[NA-1].length;
        int i,j;
        int icc[][]=new int[NA][NB];
        for (i=0;i<NA;i++) for (j=0;j<NB;j++) icc[i][j]=data[i][j].length;
        setData(data, icc, NA, NB);
    }

    public void setSouceName(String AA, String BB) {
        A=AA;
        B=BB;
    }

    public void setData(double data[][][], int icc[][],int NA, int NB) {
        boolean ok1,ok2,ok;
        // Any shape other than 2x3 clears the sums and prints a message instead of computing.
        ok1=(NA==2);
        ok2=(NB==3);
        ok=ok1 & ok2;
        if (ok) {
            meanAB=new double[NA*NB];
            meanA=new double[NA];
            meanB=new double[NB];
            // One row per cell, indexed NB*a+b. Column 0 codes A (+1, -1), columns 1–2 code the
            // three B levels, and columns 3–4 are their products, the interaction.
            double ch[][] = new double[5+1][5];

            double[] c0 = {1, 2,0, 2, 0};
            double[] c1 = {1, -1,1, -1, 1};
            double[] c2 = {1, -1,-1, -1,-1 };
            double[] c3 = {-1, 2,0, -2,0};
            double[] c4 = {-1, -1,1, 1,-1};
            double[] c5 = {-1, -1,-1, 1,1};
            ch[0] = c0;
            ch[1] = c1;
            ch[2] = c2;
            ch[3] = c3;
            ch[4] = c4;
            ch[5] = c5;

            int i,j,k,a,b;
            ssG=0;
            // sumG is per-cell scratch, and ssG adds sum²/n for each cell. Empty cells are skipped
            // and leave their meanAB entry at 0.
            for (a=0;a<NA;a++) {
                for (b=0;b<NB;b++) {
                    sumG = 0;
                    for (i = 0; i < icc[a][b]; i++) {
                        sumG = sumG + data[a][b][i];
                    }
                    meanA[a] = meanA[a] + sumG;
                    meanB[b] = meanB[b] + sumG;
                    if (icc[a][b] > 0) {
                        ssG = ssG + sumG * sumG / icc[a][b];
                        meanAB[NB*a+b] = sumG / icc[a][b];
                    }
                }
            }
            // Marginal means are means of the observations, so larger cells weigh more.
            for (a=0;a<NA;a++) {
                sumNA = 0;
                for (b=0;b<NB;b++) sumNA = sumNA + icc[a][b];
                if (sumNA > 0) meanA[a] = meanA[a] / sumNA;
            }
            for (b=0;b<NB;b++) {
                sumNB = 0;
                for (a=0;a<NA;a++) sumNB = sumNB + icc[a][b];
                if (sumNB > 0) meanB[b] = meanB[b] / sumNB;
            }
            ssTOT=0;
            sumTOT=0;
            grandN=0;
            for (a=0;a<NA;a++)
            for (b=0;b<NB;b++)
            for (i=0;i<icc[a][b];i++) {
                sumTOT=sumTOT+data[a][b][i];
                ssTOT=ssTOT+data[a][b][i]*data[a][b][i];
                grandN=grandN+1;
            }
            grandMean=sumTOT/grandN;
            // Subtracting the correction term sum²/N centres both totals; ssE is the within-cell
            // remainder. With no observations at all, grandN is 0 and these become NaN.
            ssTOT=ssTOT-sumTOT*sumTOT/grandN;
            ssG=ssG-sumTOT*sumTOT/grandN;
            ssE=ssTOT-ssG;
            double x[][]=new double[grandN][c0.length];
            double y[]=new double[grandN];
            k=0;
            for (a=0;a<NA;a++) {
                for (b=0;b<NB;b++) {
                    for (i = 0; i < icc[a][b]; i++) {
                        // Every observation in a cell refers to the same ch row array, so rows of
                        // x must not be altered.
                        x[k]=ch[NB*a+b]; //shares the contrast row
                        y[k]=data[a][b][i];
                        k=k+1;
                    }
                }
            }
            for (j=0;j<3;j++) {
                ssA[j]=0;
                ssB[j]=0;
            }

            //interactions
            ssAB=0;

            // Each mask selects which contrast columns enter a regression. ss0 uses A only, ss2 A
            // and B, ss4 B only, ss6 B and AB, ss8 A and AB, ss10 AB only, and ss12 all.
            int ss0[]={1,0,0,0,0};
            int ss2[]={1,1,1,0,0};
            int ss4[]={0,1,1,0,0};
            int ss6[]={0,1,1,1,1};
            int ss8[]={1,0,0,1,1};
            int ss10[]={0,0,0,1,1};
            int ss12[]={1,1,1,1,1};

            regResults ss_0 = RegAllTypes.ss(x,y,ss0);
            regResults ss_2 = RegAllTypes.ss(x,y,ss2);
            regResults ss_4 = RegAllTypes.ss(x,y,ss4);
            regResults ss_6 = RegAllTypes.ss(x,y,ss6);
            regResults ss_8 = RegAllTypes.ss(x,y,ss8);

            regResults ss_12 = RegAllTypes.ss(x,y,ss12);
            regResults ss_10 = RegAllTypes.ss(x,y,ss10);

            double
                    regA=ss_0.rsq,
                    regAandB=ss_2.rsq,
                    regB=ss_4.rsq,
                    regBandAB=ss_6.rsq,
                    regAandAB=ss_8.rsq,
                    regAB=ss_10.rsq,
                    regAll=ss_12.rsq;
            // Index 0 enters A first and B after A, index 1 A after B with B as in index 0, and
            // index 2 each effect after all others. The interaction is always entered after A and
            // B.
            ssA[0]=regA;
            ssB[0]=regAandB-regA;
            ssA[1]=regAandB-regB;
            ssB[1]=ssB[0];
            ssA[2]=regAll-regBandAB;
            ssB[2]=regAll-regAandAB;
            ssAB=regAll-regAandB;
            ssAu=ssA[2];
            ssBu=ssB[2];
            ssABu=ssAB;
            // Combinations of fits give the parts shared by A and B, by A and the interaction, by
            // B and the interaction, and by all three.
            ssABc=regAandAB+regBandAB-regAll-regAB;
            ssAABc=regAandB+regBandAB-regAll-regB;
            ssBABc=regAandB+regAandAB-regAll-regA;
            ssABABc=regA+regB+regAB-regAandB-regAandAB-regBandAB+regAll;

            // dE and dTOT go negative when there are fewer observations than cells or none. getdE
            // and getdTOT then report 0, and mean squares with nonpositive df return 0.
            dA=NA-1;
            dB=NB-1;
            dAB=(NA-1)*(NB-1);
            dG=NA*NB-1;
            dE=grandN-NA*NB;
            dTOT=grandN-1;
        }
        else {
            clearData();
            System.out.println("This two-way-anova is for 2x3 factorial design only, your NA="+NA+" NB="+NB);
        }
    }

    /**
     * Sets degrees of freedom to the 2x3 values with dE 0; means, unique and shared parts keep
     * their previous values.
     */
    public void clearData() {
        int i;
        for (i=0;i<3;i++) {
            ssA[i]=0;
            ssB[i]=0;
        }
        ssG=0;
        ssAB=0;
        ssE=0;
        ssTOT=0;
        grandN=0;
        dA=1;
        dB=2;
        dAB=2;
        dG=5;
        dE=0;
        dTOT=0;
    }

    public double[] getMeanA() {
        return meanA;
    }

    public double[] getMeanB() {
        return meanB;
    }

    public double[] getMeanAB() {
        return meanAB;
    }

    public String getSourceA() {
        return A;
    }

    public String getSourceB() {
        return B;
    }

    public int getdA(){
        return dA;
    }

    public int getdB(){
        return dB;
    }

    public int getdAB(){
        return dAB;
    }

    public int getdG(){
        return dG;
    }

    public int getdE() {
        if (dE<0) return 0;
        else return dE;
    }

    public int getdTOT(){
        if (dTOT<0) return 0;
        else return dTOT;
    }

    /**
     * i is a 1-based type number, 1 to 3, matching the index order set in setData.
     */
    public double getSSA(int i){
        return ssA[i-1];
    }

    public double getSSB(int i){
        return ssB[i-1];
    }

    public double getSSAB(){
        return ssAB;
    }

    public double getSSTOT(){
        return ssTOT;
    }

    public double getSSG(){
        return ssG;
    }

    public double getSSE(){
        return ssE;
    }

    public double getMSA(int i){
        if (dA<=0) return 0;
        return ssA[i-1]/dA;
    }

    public double getMSB(int i){
        if (dB<=0) return 0;
        return ssB[i-1]/dB;
    }

    public double getMSAB(){
        if (dAB<=0) return 0;
        return ssAB/dAB;
    }

    public double getMSG(){
        if (dG<=0) return 0;
        return ssG/dG;
    }

    public double getMSE(){
        if (dE<=0) return 0;
        return ssE/dE;
    }

    /**
     * Returns 0 when MSE is below 0.001 in magnitude, which covers a zero MSE from dE of 0 or
     * less.
     */
    public double get_F_A(int i){
        if (Math.abs(getMSE()-0)<0.001) return 0;
        return getMSA(i)/getMSE();
    }

    public double get_F_B(int i){
        if (Math.abs(getMSE()-0)<0.001) return 0;
        return getMSB(i)/getMSE();
    }

    public double get_F_AB(){
        if (Math.abs(getMSE()-0)<0.001) return 0;
        return getMSAB()/getMSE();
    }

    public double get_F_G(){
        if (Math.abs(getMSE()-0)<0.001) return 0;
        return getMSG()/getMSE();
    }

    public double get_P_A(int i){
        // A near-zero F gives p = 1 without calling probF. All three types share dA and dE.
        if (Math.abs(get_F_A(i)-0)<0.001) return 1;
        return probFandT.probF(get_F_A(i),dA,dE);
    }

    public double get_P_B(int i){
        if (Math.abs(get_F_B(i)-0)<0.001) return 1;
        return probFandT.probF(get_F_B(i),dB,dE);
    }

    public double get_P_AB(){
        if (Math.abs(get_F_AB()-0)<0.001) return 1;
        return probFandT.probF(get_F_AB(),dAB,dE);
    }

    public double get_P_G(){
        if (Math.abs(get_F_G()-0)<0.001) return 1;
        return probFandT.probF(get_F_G(),dG,dE);
    }

    /**
     * The unique parts equal the index-2 effects and the interaction after A and B.
     */
    public double get_u_A(){
        return ssAu;
    }

    public double get_u_B(){
        return ssBu;
    }

    public double get_u_AB(){
        return ssABu;
    }

    public double get_c_AB(){
        return ssABc;
    }

    public double get_c_AAB(){
        return ssAABc;
    }

    public double get_c_BAB(){
        return ssBABc;
    }

    public double get_c_ABAB(){
        return ssABABc;
    }
}
