/*
 * Keeps one Dados store together with a current date and a stock value, and forwards nearly every
 * query and action to that store with its arguments unchanged. The date is passed to
 * aGanharOuPerderClientes and moves forward one year in avancarAno, right after the store's own
 * yearly update. A few methods turn the store's clients and clauses into lists of Object[] rows,
 * one row per client or clause. carregarDados swaps in a store read from a serialized file. clone
 * and the copy constructor build a new instance from the store's clone and a cloned date.
 */
package rennobex;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Cotavel is served by getValorBolsa and setValorBolsa, which only read and write the valorBolsa
 * field.
 */
public class GSES implements Serializable, Cotavel {

    /**
     * Store behind almost every public method here, each a one-line call into it, so behaviour on
     * unknown codes, duplicates or empty data is decided there.
     */
    private Dados dados;
    /**
     * Current date of this instance; getData hands out this same object, so a caller that changes
     * it changes the date used by aGanharOuPerderClientes and avancarAno.
     */
    private GregorianCalendar data;
    /**
     * Stock value read and written only through the Cotavel methods; no other method here uses it.
     */
    private double valorBolsa;

    /**
     * Construtor vazio. Inicializa os dados vazios, a data actual e o valor em bolsa a zero.
     */
    public GSES() {
        this.dados = new Dados();
        // new GregorianCalendar() takes the current time in the default time zone and locale.
        this.data = new GregorianCalendar();
        this.valorBolsa = 0;
    }

    /**
     * construtor por parametros
     *
     * @param d
     * @param data
     * @param valorBolsa
     */
    public GSES(Dados d, GregorianCalendar data, double valorBolsa) {
        // The given store and calendar are kept by reference, not copied, so later changes through
        // the caller's references show up here; clone makes its own copies before calling this
        // constructor.
        this.dados = d;
        this.data = data;
        this.valorBolsa = valorBolsa;
    }

    /**
     * contrutor por copia
     *
     * @param gses
     */
    public GSES(GSES gses) {
        // The store comes from getDados, which returns dados.clone(), and the calendar is cloned,
        // so the date object is not shared with gses; valorBolsa is a primitive and is copied by
        // value.
        this.dados = gses.getDados();
        this.data = (GregorianCalendar) gses.getData().clone();
        this.valorBolsa = gses.getValorBolsa();
    }

    // GETS //
    /**
     * @return Uma copia dos dados
     */
    public Dados getDados() {
        // Each call makes a fresh Dados.clone(); methods in this class use the dados field
        // directly, except the copy constructor and clone.
        return dados.clone();
    }

    public GregorianCalendar getData() {

        // Returns the stored calendar itself, not a copy; callers that need an independent date
        // must clone it, as clone and the copy constructor do.
        return this.data;
    }

    // QUERIES ///
    public int getNumeroClientesComSeguros() {
        return dados.getNumeroClientesComSeguros();
    }

    public double getValorPagar(String cod) {
        return dados.getValorPagar(cod);
    }

    public boolean getPagoOuAtraso(String codSeguro) {
        return dados.getPagoOuAtraso(codSeguro);
    }

    public ArrayList<String> getSegurosAtraso() {
        return dados.getSegurosAtraso();
    }

    public boolean verificaClienteAtrasos(String cod) {
        return dados.verificaClienteAtrasos(cod);
    }

    // ACTION //
    public void criarNovoSeguroSaude(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, TreeMap<String, Clausula> claus, int idd, String condicao) {
        // Each insurance kind comes in two forms: the method without a suffix passes a clause map,
        // the one ending in 2 passes none, and what clauses the latter gets is decided inside
        // Dados.
        dados.criarNovoSeguroSaude(cod, tit, precoAnual, agrav, seg, data, pago, forma, claus, idd, condicao);
    }

    public void criarNovoSeguroSaude2(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, int idd, String condicao) {
        dados.criarNovoSeguroSaude2(cod, tit, precoAnual, agrav, seg, data, pago, forma, idd, condicao);
    }

    public void criarNovoSeguroPassageiros2(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, int capa, int ano, String mar, String mod, int km) {
        dados.criarNovoSeguroPassageiros2(cod, tit, precoAnual, agrav, seg, data, pago, forma, capa, ano, mar, mod, km);
    }

    public void criarNovoSeguroPassageiros(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, TreeMap<String, Clausula> claus, int capa, int ano, String mar, String mod, int km) {
        dados.criarNovoSeguroPassageiros(cod, tit, precoAnual, agrav, seg, data, pago, forma, claus, capa, ano, mar, mod, km);
    }

    public void criarNovoSeguroCargas(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, TreeMap<String, Clausula> claus, double capa, int ano, String mar, String mod, int km, String matricula, String dono) {
        // Unlike the passenger and public-transport variants, the capacity here is a double rather
        // than an int.
        dados.criarNovoSeguroCargas(cod, tit, precoAnual, agrav, seg, data, pago, forma, claus, capa, ano, mar, mod, km, matricula, dono);
    }

    public void criarNovoSeguroHabitacao(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, TreeMap<String, Clausula> claus, String tipo, String endereco, double valor) {
        dados.criarNovoSeguroHabitacao(cod, tit, precoAnual, agrav, seg, data, pago, forma, claus, tipo, endereco, valor);
    }

    public void criarNovoSeguroHabitacaoRecheio(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, TreeMap<String, Clausula> claus, String tipo, String endereco, double valor, String recheio) {
        dados.criarNovoSeguroHabitacaoRecheio(cod, tit, precoAnual, agrav, seg, data, pago, forma, claus, tipo, endereco, valor, recheio);
    }

    public void criarNovoSeguroHabitacaoRecheio2(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, String tipo, String endereco, double valor, String recheio) {
        dados.criarNovoSeguroHabitacaoRecheio2(cod, tit, precoAnual, agrav, seg, data, pago, forma, tipo, endereco, valor, recheio);
    }

    public void criarNovoSeguroSTPublico(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, TreeMap<String, Clausula> claus, int capa, int ano, String mar, String mod, int km, String matricula, String dono) {
        dados.criarNovoSeguroSTPublico(cod, tit, precoAnual, agrav, seg, data, pago, forma, claus, capa, ano, mar, mod, km, matricula, dono);
    }

    public void criarNovoSeguroSTPublico2(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, int capa, int ano, String mar, String mod, int km, String matricula, String dono) {
        dados.criarNovoSeguroSTPublico2(cod, tit, precoAnual, agrav, seg, data, pago, forma, capa, ano, mar, mod, km, matricula, dono);
    }

    public void criarNovoSeguroHabitacao2(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, String tipo, String endereco, double valor) {
        dados.criarNovoSeguroHabitacao2(cod, tit, precoAnual, agrav, seg, data, pago, forma, tipo, endereco, valor);
    }

    public void criarNovoSeguroCargas2(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, double capa, int ano, String mar, String mod, int km, String matricula, String dono) {
        dados.criarNovoSeguroCargas2(cod, tit, precoAnual, agrav, seg, data, pago, forma, capa, ano, mar, mod, km, matricula, dono);
    }

    public void removerClienteSemSeguros(String cod) {
        dados.removerClienteSemSeguros(cod);
    }

    public void removerSeguroCliente(String codCliente, String codSeguro) {
        dados.removerSeguroCliente(codCliente, codSeguro);
    }

    public String getTitularSeguroMaisCaro() {
        return dados.getTitularSeguroMaisCaro();
    }

    public String getFichaCliente(String codCliente) {
        return dados.getFichaCliente(codCliente);
    }

    public ArrayList<String> getCodigosClientesTipoSeguro(String tipo) {
        return dados.getCodigosClientesTipoSeguro(tipo);
    }

    public ArrayList<String> getColeccaoSeguros() {
        return dados.getColeccaoSeguros();
    }

    public boolean aGanharOuPerderClientes() {
        // Passes the live calendar, not a copy, so Dados compares against the date as last moved
        // by avancarAno.
        return dados.aGanharOuPerderClientes(this.getData());
    }

    public void criarNovoCliente(String codigo, String nome, String morada, String bi, String nif, ArrayList<String> seguros) {
        dados.criarNovoCliente(codigo, nome, morada, bi, nif, seguros);
    }

    public void adicionarCodigoSeguroCliente(String codCli, String codSeg) {
        dados.adicionarCodigoSeguroCliente(codCli, codSeg);
    }

    public int getTotalClientes() {
        return dados.getTotalClientes();
    }

    public double getTotalRecebido() {
        return dados.getTotalRecebido();
    }

    public double getTotalReceber() {
        return dados.getTotalReceber();
    }

    public ArrayList<Object[]> tabelaClientes() {
        // Builds one six-column row per client, in the order getClientes().values() yields them:
        // code, name, address, BI, NIF and the client's getSeguros entries joined into one string.
        ArrayList<Object[]> objectos = new ArrayList<>();

        for (Cliente c : this.dados.getClientes().values()) {
            // Each entry is appended after a single space, so entries S1 and S2 give " S1 S2" with
            // a leading space, and a client with no entries gets the empty string.
            String coisa = "";
            Iterator it = c.getSeguros().iterator();
            
            while (it.hasNext()) {
                // With a raw Iterator each entry comes out as Object and is rendered through
                // toString; a null entry throws NullPointerException here.
                Object str = it.next();
                coisa = coisa +" "+ str.toString();
            }

            Object[] obj = {c.getCodigo(), c.getNome(), c.getMorada(), c.getBI(), c.getNIF(), coisa};
            objectos.add(obj);
        }
        return objectos;
    }

    public ArrayList<Object[]> tabelaClientes2() {
        // Same loop as tabelaClientes, but the row has four columns: code, name, NIF and the
        // joined entries in the same leading-space format.
        ArrayList<Object[]> objectos = new ArrayList<>();

        for (Cliente c : this.dados.getClientes().values()) {
            String coisa = "";
            Iterator it = c.getSeguros().iterator();
            
            while (it.hasNext()) {
                Object str = it.next();
                coisa = coisa +" "+ str.toString();
            }

            Object[] obj = {c.getCodigo(), c.getNome(), c.getNIF(), coisa};
            objectos.add(obj);
        }
        return objectos;
    }

    public String getTipoClausula(String codClaus) {
        return this.dados.getTipoClausula(codClaus);
    }

    public ArrayList<Object[]> tabelaClausulas() {
        ArrayList<Object[]> objectos = new ArrayList<>();

        // One four-column row per clause: code, text, getAcrescento value and the type that
        // getAssoc maps to the clause code.
        for (Clausula c : this.dados.getClausulas().values()) {

            // The type is looked up by clause code in the association returned by getAssoc, which
            // is fetched again on every pass of the loop.
            String tipo = this.dados.getAssoc().get(c.getCodigo());

            objectos.add(new Object[]{c.getCodigo(), c.getTXT(), c.getAcrescento(), tipo});
        }

        return objectos;
    }

    public void adicionaTipoDeClausula(String codCla, String tipo) {
        dados.adicionaTipoDeClausula(codCla, tipo);
    }

    public void addClausula(String codigo, String desc, double acres, String tipo) {
        // Forwards to adicionaClausula; only the method name differs, and the arguments keep their
        // order.
        dados.adicionaClausula(codigo, desc, acres, tipo);
    }

    public void removeClausula(String cod) {
        dados.removeClausula(cod);
    }

    public ArrayList<String> getInfoCliente(String cod) {
        return dados.getInfoCliente(cod);
    }

    public ArrayList<Object[]> getSegurosCliente(String codCli) {
        return dados.getSegurosCliente(codCli);
    }

    public String getInfoMenuSeguros() {
        return dados.getInfoMenuSeguros();
    }

    public String getTitularSeguroMaisCaro2() {
        return dados.getTitularSeguroMaisCaro2();
    }

    public ArrayList<Object[]> getClausulasPorTipo(String tipo) {
        return dados.getClausulasPorTipo(tipo);
    }

    public ArrayList<Object[]> getClientesPorTipo(String tipo) {
        return dados.getClientesPorTipo(tipo);
    }

    public boolean segurosAtraso(String codCli) {
        return dados.segurosAtraso(codCli);
    }

    public ArrayList<Object[]> getTabelaSegurosParaVenda() {
        return dados.getTabelaSegurosParaVenda();
    }

    public void adicionaSeguroCliente(String codCli, String codSeg) {
        dados.adicionaSeguroCliente(codCli, codSeg);
    }

    public ArrayList<Object[]> getTabelaSegurosConsultar() {
        return dados.getTabelaSegurosConsultar();
    }

    public void alterarSeguro(String codigo, double preco, double agravamento, String descricao) {
        dados.alterarSeguro(codigo, preco, agravamento, descricao);
    }

    public void removerSeguroSemTitular(String cod) {
        dados.removerSeguroSemTitular(cod);
    }

    public ArrayList<String> getSegurosCombo(String codCli) {
        return dados.getSegurosCombo(codCli);
    }

    public ArrayList<Object[]> getTabelaAddClausulas() {
        return dados.getTabelaAddClausulas();
    }

    public void removerClausulaSeguro(String codSeg, String codCla) {
        dados.removerClausulaSeguro(codSeg, codCla);
    }

    public ArrayList<String> getClausulasCombo(String codSeg) {
        return dados.getClausulasCombo(codSeg);
    }

    public String getTipoSeguro(String codSeg) {
        return dados.getTipoSeguro(codSeg);
    }

    public void adicionarClausulaSeguro(String codSeg, String codCla) {
        dados.adicionarClausulaSeguro(codSeg, codCla);
    }

    public void pagarSeguro(String codSeg) {
        dados.pagarSeguro(codSeg);
    }

    public ArrayList<Object[]> getSegurosNaoPagos() {
        return dados.getSegurosNaoPagos();
    }

    public ArrayList<Object[]> getSegurosPagos() {
        return dados.getSegurosPagos();
    }

    public void agravarSeguro(String codSeg) {
        dados.agravarSeguro(codSeg);
    }

    public void avancarAno() {
        // The store's yearly update runs first and is given no date; only afterwards does the
        // calendar move on, with roll on YEAR adding one to the year while keeping month and day
        // fields.
        dados.avancarAno();
        this.data.roll(GregorianCalendar.YEAR, true);
    }

    public boolean clausulaTemSeguro(String codCla) {
        return dados.clausulaTemSeguro(codCla);
    }

    public void escrevePrintWriter() {
        dados.escrevePrintWriter();
    }

    public void gravarDados() throws IOException {
        // Writing is done entirely by Dados, which decides where and in what format the data goes.
        dados.gravarDados();
    }

    public void carregarDados() throws IOException, ClassNotFoundException {

        // Reads Dados.dat from the current working directory with Java serialization;
        // try-with-resources closes the stream whether reading succeeds or fails.
        try (ObjectInputStream oi = new ObjectInputStream(new FileInputStream("Dados.dat"))) {
            Dados d = (Dados) oi.readObject();
            // The field is replaced only after readObject and the cast both succeed, so an
            // IOException, ClassNotFoundException or ClassCastException leaves the current store
            // in place; loading never changes the date or stock value.
            dados = d;
        }
    }

    @Override
    public double getValorBolsa() {
        return this.valorBolsa;
    }

    @Override
    public void setValorBolsa(double valor) {
        this.valorBolsa = valor;
    }

    @Override
    public void setValorInicio(double valor) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public GSES clone() {
        // getDados supplies Dados.clone() and the calendar is cloned before the parameter
        // constructor stores it, so the copy shares no date object with this instance.
        return new GSES(this.getDados(), (GregorianCalendar) this.getData().clone(), this.getValorBolsa());
    }

    public boolean checkCodeSel( String sel ) {
        // Both code checks are answered entirely by Dados; what a true result means is defined
        // there.
        return dados.checkCodeSel(sel);
    }
    
    public boolean checkCodeCla( String cla ) {
        return dados.checkCodeCla(cla);
    }

}
