/*
 * Holds the insurance for a public-transport vehicle. The Seguro base keeps the code, holder,
 * price, surcharge, insured description, start date, payment state and clauses, and this subclass
 * adds seven vehicle fields. The parameter constructor hands the first nine arguments to Seguro
 * and keeps the rest. clone rebuilds an instance through that constructor from the getters, equals
 * compares base and vehicle getters, and toString lays them out as a multi-line card with one line
 * per clause.
 */
package rennobex;

import java.io.Serializable;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TreeMap;

/**
 * Seguro de um veiculo de transporte publico.
 */
public class STPublico extends Seguro implements Serializable {

    /**
     * Number of seats; like ano and kilometragem, it is stored as given with no range check.
     */
    private int capacidade;
    private int ano;
    private String marca;
    private String modelo;
    private int kilometragem;
    private String matricula;
    private String dono;

    /**
     * Construtor vazio.
     */
    public STPublico() {
        // Starts the text fields as empty strings so the String-copying getters below have a value
        // to copy, since new String on null throws NullPointerException.
        super();
        this.capacidade = 0;
        this.ano = 0;
        this.marca = "";
        this.modelo = "";
        this.kilometragem = 0;
        this.matricula = "";
        this.dono = "";
    }

    /**
     * Construtor por parametros.
     *
     * @param capa Numero de lugares do veiculo
     * @param ano Ano do veiculo
     * @param mar Marca do veiculo
     * @param mod Modelo do veiculo
     * @param km KM percorridos pelo veiculo
     * @param matricula Matricula do veiculo
     * @param dono Dono do veiculo
     */
    public STPublico(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, TreeMap<String, Clausula> claus, int capa, int ano, String mar, String mod, int km, String matricula, String dono) {
        // The first nine arguments belong to Seguro, in its constructor's order. The seven vehicle
        // values are stored as passed, so a null marca, modelo, matricula or dono makes its getter
        // throw.
        super(cod, tit, precoAnual, agrav, seg, data, pago, forma, claus);
        this.capacidade = capa;
        this.ano = ano;
        this.marca = mar;
        this.modelo = mod;
        this.kilometragem = km;
        this.matricula = matricula;
        this.dono = dono;
    }

    /**
     * @return Numero de lugares do veiculo
     */
    public int getCapacidade() {
        return this.capacidade;
    }

    /**
     * @return Ano do veiculo
     */
    public int getAno() {
        return this.ano;
    }

    /**
     * @return Marca do veiculo
     */
    public String getMarca() {
        // Returns a new String copy of the field, as the other text getters here do.
        return new String(this.marca);
    }

    /**
     * @return Modelo do veiculo
     */
    public String getModelo() {
        return new String(this.modelo);
    }

    /**
     * @return KM percorridos pelo veiculo
     */
    public int getKm() {
        return this.kilometragem;
    }

    /**
     * @return Matricula do veiculo
     */
    public String getMatricula() {
        return new String(this.matricula);
    }

    /**
     * @return Dono do veiculo
     */
    public String getDono() {
        return new String(this.dono);
    }

    @Override
    public boolean equals(Object sc) {
        if (this == sc) {
            return true;
        }
        if (sc == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass of STPublico never equals
        // this one, even with the same field values.
        if (this.getClass() != sc.getClass()) {
            return false;
        }
        STPublico vepe = (STPublico) sc;
        // Doubles are compared with ==, so an agravamento of 10.0 against one of 10.000000001
        // makes two policies unequal. The start dates are compared with equals.
        return (vepe.getAgravamento() == this.getAgravamento()
                && vepe.getCodigo().equals(this.getCodigo())
                && vepe.getPrecoAnual() == this.getPrecoAnual()
                && vepe.getSegurado().equals(this.getSegurado())
                && vepe.getTitular().equals(this.getTitular())
                && vepe.getCapacidade() == this.getCapacidade()
                && vepe.getAno() == this.getAno()
                && vepe.getMarca().equals(this.getMarca())
                && vepe.getModelo().equals(this.getModelo())
                && vepe.getKm() == this.getKm()
                && vepe.getMatricula().equals(this.getMatricula())
                && vepe.getDono().equals(this.getDono())
                && vepe.getPago() == this.getPago()
                && vepe.getDataInicio().equals(this.getDataInicio())
                && vepe.getFormaPagamento().equals(this.getFormaPagamento()));
    }

    /**
     * @return Uma copia do STPublico
     */
    @Override
    public STPublico clone() {
        // Builds the copy in the constructor's argument order. Swapping two arguments of the same
        // type, such as ano and km, would still compile but mix up the fields.
        return new STPublico(this.getCodigo(), this.getTitular(), this.getPrecoAnual(), this.getAgravamento(), this.getSegurado(), this.getDataInicio(), this.getPago(), this.getFormaPagamento(), this.getClausulas(), this.getCapacidade(), this.getAno(), this.getMarca(), this.getModelo(), this.getKm(), this.getMatricula(), this.getDono());
    }

    /**
     * @return STPublico em forma de string
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("\n\t----Seguro Para Transporte Publico----");
        str.append("\nCodigo do Seguro: ");
        str.append(this.getCodigo());
        str.append("\nCodigo do Titular do Seguro: ");
        str.append(this.getTitular());
        str.append("\nPreco Anual: ");
        str.append(this.getPrecoAnual());
        str.append("\nAgravamento: ");
        str.append(this.getAgravamento());
        // Agravamento is printed as a percentage, so 5.0 shows as "5.0 %".
        str.append(" %");
        str.append("\nDescricao do Segurado: ");
        str.append(this.getSegurado());

        str.append("\nLugares do Veiculo: ");
        str.append(this.getCapacidade());
        str.append("\nAno do Veiculo: ");
        str.append(this.getAno());
        str.append("\nMarca do Veiculo: ");
        str.append(this.getMarca());
        str.append("\nModelo do Veiculo: ");
        str.append(this.getModelo());
        str.append("\nKilometragem do Veiculo: ");
        str.append(this.getKm());
        str.append("\nMatricula do Veiculo: ");
        str.append(this.getMatricula());
        str.append("\nDono do Veiculo: ");
        str.append(this.getDono());

        // Converts the calendar to a Date only to print it with Date.toString, which uses the
        // default time zone.
        Date d = new Date(this.getDataInicio().getTimeInMillis());
        str.append("\nData de Inicio: ");
        str.append(d.toString());
        str.append("\nPago: ");
        str.append(this.getPago());
        str.append("\nForma de Pagamento: ");
        str.append(this.getFormaPagamento());
        str.append("\n\tClausulas: ");
        // Reads the clausulas field inherited from Seguro directly, so that field must be visible
        // to this class.
        for (Clausula c : clausulas.values()) {
            str.append("\n\t" + c.toString());
        }
        str.append("\n\t----------------------------------------");
        return str.toString();
    }
}
