/*
 * Represents a housing insurance: a Seguro whose base fields are set by the superclass, plus a
 * housing type, address and assessed value. The copy constructor and clone both rebuild the object
 * by passing every getter result to a parameter constructor, so how deeply the start date and
 * clause map are copied depends on Seguro's getters. equals requires the exact same class and
 * compares base and housing fields but not the clauses, and toString renders all of them, clauses
 * included, as multi-line text.
 */
package rennobex;

import java.io.Serializable;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TreeMap;

public class Habitacao extends Seguro implements Serializable {

    private String tipoHabitacao;
    private String enderecoHabitacao;
    /**
     * Assessed value, printed by toString and compared exactly with == in equals.
     */
    private double valorHabitacao;

    /**
     * Construtor vazio.
     */
    public Habitacao() {
        super();
        // Empty strings rather than null matter here: getTipo and getEndereco wrap the field in
        // new String, which throws NullPointerException on null.
        this.tipoHabitacao = "";
        this.enderecoHabitacao = "";
        this.valorHabitacao = 0.0;

    }

    /**
     * Construtor por parametros.
     *
     * @param tipo Tipo habitacao
     */
    public Habitacao(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, TreeMap<String, Clausula> claus, String tipo, String endereco, double valor) {
        super(cod, tit, precoAnual, agrav, seg, data, pago, forma, claus);
        this.tipoHabitacao = tipo;
        this.enderecoHabitacao = endereco;
        this.valorHabitacao = valor;

    }

    /**
     * Construtor por copia.
     */
    public Habitacao(Habitacao vp) {
        // Passes the source's getter results straight to the Seguro constructor; whether the
        // clause map and start date end up shared with vp depends on what those getters return.
        super(vp.getCodigo(), vp.getTitular(), vp.getPrecoAnual(), vp.getAgravamento(), vp.getSegurado(), vp.getDataInicio(), vp.getPago(), vp.getFormaPagamento(), vp.getClausulas());
        this.tipoHabitacao = vp.getTipo();
        this.enderecoHabitacao = vp.getEndereco();
        this.valorHabitacao = vp.getValor();
    }

    /**
     *
     * @return Tipo de habitacao
     */
    public String getTipo() {
        // new String yields a distinct String object with the same characters; it throws
        // NullPointerException if the field was set to null through setTipo.
        return new String(this.tipoHabitacao);
    }

    /**
     *
     * @return Endereço da habitacao
     */
    public String getEndereco() {
        return new String(this.enderecoHabitacao);
    }

    /**
     * @return O valor da habitacao.
     */
    public double getValor() {
        return this.valorHabitacao;
    }

    // SETS //
    /**
     * @param t Tipo de habitacao.
     */
    public void setTipo(String t) {
        this.tipoHabitacao = t;
    }

    /**
     * @param t Endereço da habitacao.
     */
    public void setEndereco(String t) {
        this.enderecoHabitacao = t;
    }

    /**
     * @param d O valor da habitacao.
     */
    public void setValor(double d) {
        this.valorHabitacao = d;
    }

    /**
     * The getClass comparison means a Habitacao never equals an instance of any other class,
     * HabitacaoRecheio included, even with matching fields.
     */
    @Override
    public boolean equals(Object Hab) {
        if (this == Hab) {
            return true;
        }
        if (Hab == null) {
            return false;
        }
        if (this.getClass() != Hab.getClass()) {
            return false;
        }
        Habitacao vepe = (Habitacao) Hab;
        // Doubles are compared with ==, so a price of 0.1 + 0.2 and one of 0.3 count as different;
        // the clause map is not compared, so two policies differing only in clauses are equal.
        return (vepe.getAgravamento() == this.getAgravamento()
                && vepe.getCodigo().equals(this.getCodigo())
                && vepe.getPrecoAnual() == this.getPrecoAnual()
                && vepe.getSegurado().equals(this.getSegurado())
                && vepe.getTitular().equals(this.getTitular())
                && vepe.getEndereco().equals(this.getEndereco())
                && vepe.getTipo().equals(this.getTipo())
                && vepe.getValor() == this.getValor()
                && vepe.getPago() == this.getPago()
                && vepe.getDataInicio().equals(this.getDataInicio())
                && vepe.getFormaPagamento().equals(this.getFormaPagamento()));

    }

    /**
     * @return Uma copia da Habitacao
     */
    @Override
    public Habitacao clone() {
        // Rebuilds through the parameter constructor from getter values, the same way the copy
        // constructor does.
        return new Habitacao(this.getCodigo(), this.getTitular(), this.getPrecoAnual(), this.getAgravamento(), this.getSegurado(), this.getDataInicio(), this.getPago(), this.getFormaPagamento(), this.getClausulas(), this.getTipo(), this.getEndereco(), this.getValor());
    }

    /**
     * @return Habitacao em forma de string
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("\n\t----Seguro Para Habitacao Simples----");
        str.append("\nCodigo do Seguro: ");
        str.append(this.getCodigo());
        str.append("\nCodigo do Titular do Seguro: ");
        str.append(this.getTitular());
        str.append("\nPreco Anual: ");
        str.append(this.getPrecoAnual());
        str.append("\nAgravamento: ");
        str.append(this.getAgravamento());
        // The agravamento value is followed by a percent sign, so 10.0 prints as "10.0 %".
        str.append(" %");        
        str.append("\nDescricao do Segurado: ");
        str.append(this.getSegurado());
        
        str.append("\nTipo de Habitacao: ");
        str.append(this.getTipo());
        str.append("\nEndereco da Habitacao: ");
        str.append(this.getEndereco());
        str.append("\nValor Avaliado da Habitacao: ");
        str.append(this.getValor());
        
        // The start date becomes a java.util.Date built from its millisecond time, so it prints in
        // Date.toString form in the default time zone.
        Date d = new Date(this.getDataInicio().getTimeInMillis());
        str.append("\nData de Inicio: ");
        str.append(d.toString());
        str.append("\nPago: ");
        str.append(this.getPago());
        str.append("\nForma de Pagamento: ");
        str.append(this.getFormaPagamento());
        str.append("\n\tClausulas: ");
        // Reads the clausulas field inherited from Seguro directly and lists each clause on its
        // own tab-indented line in the map's iteration order.
        for (Clausula c : clausulas.values()) {
            str.append("\n\t" + c.toString());
        }
        str.append("\n\t-------------------------------------");
        return str.toString();
    }
}
